/*
 * Builds a fresh MainActivity for each test and drives it only through clicks, then checks the
 * history rows, the saved preferences, the RecordStore rows and the chart data. Fragment commits,
 * posted runnables and dialog clicks run on the main looper, so each click idles it before any
 * assertion. Robolectric resets preferences and the database between tests, so each test starts
 * from the defaults until it changes them.
 */
package com.malikparmit.dailyexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.malikparmit.dailyexercise.screen.main.MainActivity;
import com.tracker.app.db.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/**
 * The Water screen, Drink, the history rows and the charts, from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs = activity.getSharedPreferences("PREF_NAME", 0);
    }

    private void idle() {
        // Runs every task queued on the main looper, including fragment transactions and the post
        // from drink().
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Writes the same two keys the goal dialog saves on accept, without opening Settings; commit
     * makes them visible before the next click.
     */
    private void setGoal(String goal) {
        prefs.edit().putBoolean("CheckDailyGold", false).putString("golddrink", goal).commit();
    }

    private RecyclerView rows() {
        return activity.findViewById(R.id.rv_history);
    }

    private String rowText(int row, int id) {
        // The row index is a child index of the RecyclerView, which after layout follows list
        // order from the top.
        return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void cupToggleChecksOnlyItselfSavesAndBroadcasts() {
        // The assertions tie the 300 ml toggle to the broadcast extra img 3, and the other three
        // toggles are left unchecked.
        click(R.id.tgbtn_300);
        assertFalse(((ToggleButton) activity.findViewById(R.id.tg_btn_100)).isChecked());
        assertFalse(((ToggleButton) activity.findViewById(R.id.tg_btn_200)).isChecked());
        assertTrue(((ToggleButton) activity.findViewById(R.id.tgbtn_300)).isChecked());
        assertFalse(((ToggleButton) activity.findViewById(R.id.tgbtn_400)).isChecked());
        assertEquals(300, prefs.getInt("Waterup", 0));
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("imgChange", last.getAction());
        assertEquals(3, last.getIntExtra("img", 0));
    }

    @Test
    public void drinkAddsRowTotalsAndRecords() {
        // Worked example: a goal of 2000 and a 200 ml cup give 200 / 2000 = 10 percent for today
        // in daily_record, plus one weekday_record row.
        setGoal("2000");
        click(R.id.tg_btn_200);
        click(R.id.btn_drink);
        assertEquals(1, rows().getChildCount());
        assertTrue(rowText(0, R.id.tv_time_records_item).matches("\\d\\d:\\d\\d"));
        assertEquals("+200 ml", rowText(0, R.id.tv_water_record_item));
        assertEquals(200, prefs.getInt("waterLevel", 0));
        assertEquals(1, prefs.getInt("count", 0));
        RecordStore store = new RecordStore(activity);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(10f, store.getExerciseOfDay(day).value, 0f);
        assertEquals(1, store.getReadableDatabase().rawQuery("SELECT * FROM weekday_record", null).getCount());
    }

    @Test
    public void drinkBeforeGoalCountsAgainstDefaultAndNewDayStartsFromZero() {
        // With no goal set, one 100 ml drink saves 5 percent, so it counts against 2000 ml.
        click(R.id.btn_drink);
        assertEquals(1, rows().getChildCount());
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(5f, new RecordStore(activity).getExerciseOfDay(day).value, 0f);

        setGoal("1000");
        // A past drinkDate makes the next drink reset the totals: 700 ml and 5 drinks become one
        // 100 ml drink, not 800 and 6.
        prefs.edit().putString("drinkDate", "20000101").putInt("waterLevel", 700).putInt("count", 5).commit();
        click(R.id.btn_drink);
        assertEquals(100, prefs.getInt("waterLevel", 0));
        assertEquals(1, prefs.getInt("count", 0));
    }

    @Test
    public void deleteRemovesThatDrinkAndCloseDismisses() {
        setGoal("1000");
        // Rows end up as a 100 ml drink and then a 400 ml drink after the cup size changes, so row
        // 1 is the 400 ml one.
        click(R.id.btn_drink);
        click(R.id.tgbtn_400);
        click(R.id.btn_drink);

        // Close only dismisses the dialog, and both rows stay.
        rows().getChildAt(1).findViewById(R.id.more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_close_history).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, rows().getChildCount());

        rows().getChildAt(1).findViewById(R.id.more).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Deleting row 1 leaves 100 ml of a 1000 ml goal, so today's saved percent drops back to
        // 10.
        dialog.findViewById(R.id.btn_delete_history).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, rows().getChildCount());
        assertEquals("+100 ml", rowText(0, R.id.tv_water_record_item));
        assertEquals(100, prefs.getInt("waterLevel", 0));
        assertEquals(1, prefs.getInt("count", 0));
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(10f, new RecordStore(activity).getExerciseOfDay(day).value, 0f);
    }

    private ILineDataSet chart(int tab, int chartId) {
        click(tab);
        // Clicks the tab, which idles so the chart fragment's view exists, then reads the first
        // data set that the fragment handed to the LineChart.
        return ((LineChart) activity.findViewById(chartId)).getData().getDataSets().get(0);
    }

    @Test
    public void monthChartShowsSavedDays() {
        setGoal("1000");
        click(R.id.tgbtn_400);
        click(R.id.btn_drink);
        ILineDataSet set = chart(R.id.btn_month, R.id.lineCharMonth);
        // The month chart has one entry per day, 1 to 31, at x = day - 1, whatever the month's
        // length; 400 of 1000 ml plots 40 at today's index.
        assertEquals(31, set.getEntryCount());
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(day - 1, set.getEntryForIndex(day - 1).getX(), 0f);
        assertEquals(40f, set.getEntryForIndex(day - 1).getY(), 0f);
    }

    @Test
    public void yearChartShowsSavedMonths() {
        setGoal("1000");
        click(R.id.btn_drink);
        ILineDataSet set = chart(R.id.btn_year, R.id.lineCharYear);
        // The year chart has twelve entries at x = month - 1, and the current month's y is the
        // average of its saved days, here one day at 10.
        assertEquals(12, set.getEntryCount());
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        assertEquals(month - 1, set.getEntryForIndex(month - 1).getX(), 0f);
        assertEquals(10f, set.getEntryForIndex(month - 1).getY(), 0f);
    }
}
