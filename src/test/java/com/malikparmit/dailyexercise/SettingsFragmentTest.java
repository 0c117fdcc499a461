/*
 * Opens Settings through the launcher's tab, then drives the goal dialog, the reminder switch and
 * the two link rows by clicks, idling the main looper so fragment commits, dialogs and posted
 * tasks finish. The goal tests mark the accepted range by its edges: 2500 is saved, 4001 and 199
 * are rejected with a temporary title, and an empty entry just closes the dialog.
 */
package com.malikparmit.dailyexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.malikparmit.dailyexercise.screen.main.MainActivity;
import com.malikparmit.dailyexercise.screen.privacypolice.PrivacyPoliceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The Settings screen, opened from the launcher's Settings tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs = activity.getSharedPreferences("PREF_NAME", 0);
        // Every test starts on the Settings screen; the click idles, so the fragment's view
        // exists.
        click(R.id.btn_settings);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Opens the goal dialog, types the value and accepts
    private Dialog enterGoal(String value) {
        click(R.id.tv_daily_gold_setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_daily_gold)).setText(value);
        // The dialog stays open on a rejected value, so callers check isShowing on the returned
        // dialog.
        dialog.findViewById(R.id.btn_accept_daily).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void goalInRangeIsSaved() {
        // With no saved goal the label shows the default of 1900 ml.
        assertEquals("1900 ml", text(R.id.tv_daily_gold_setting));
        Dialog dialog = enterGoal("2500");
        assertFalse(dialog.isShowing());
        assertEquals("2500 ml", text(R.id.tv_daily_gold_setting));
        assertEquals("2500", prefs.getString("golddrink", null));
        // Accepting a goal also sets CheckDailyGold to false, the key that MainActivityTest's
        // setGoal writes as well.
        assertFalse(prefs.getBoolean("CheckDailyGold", true));
    }

    @Test
    public void goalOutOfRangeIsRejectedAndEmptyCloses() {
        Dialog dialog = enterGoal("4001");
        TextView title = dialog.findViewById(R.id.tv_title_dialog2);
        assertTrue(dialog.isShowing());
        assertEquals("Invalid Daily Goal", title.getText().toString());
        // A rejected value saves nothing.
        assertNull(prefs.getString("golddrink", null));
        // After 1.5 s of looper time the title is back and the typed text is kept, so the user can
        // correct it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("Daily Goal", title.getText().toString());
        assertEquals("4001", ((EditText) dialog.findViewById(R.id.edt_daily_gold)).getText().toString());

        // 199 is below the range, so the dialog stays open. An empty field closes it without
        // saving, and the label keeps 1900 ml.
        assertTrue(enterGoal("199").isShowing());
        assertFalse(enterGoal("").isShowing());
        assertEquals("1900 ml", text(R.id.tv_daily_gold_setting));
    }

    @Test
    public void reminderSwitchTogglesTimeAndIsSaved() {
        TextView reminderTime = activity.findViewById(R.id.tv_reminder_time);
        TextView time = activity.findViewById(R.id.tv_time);
        // The reminder is off by default, and the time row is then not clickable.
        assertFalse(reminderTime.isClickable());
        click(R.id.switch_reminder);
        assertTrue(reminderTime.isClickable());
        // The time text color follows the switch; colors are compared as parsed ints.
        assertEquals(Color.parseColor("#2329D6"), time.getCurrentTextColor());
        assertTrue(prefs.getBoolean("Reminder", false));
        click(R.id.switch_reminder);
        assertFalse(reminderTime.isClickable());
        assertEquals(Color.parseColor("#B1AFAF"), time.getCurrentTextColor());
        assertFalse(prefs.getBoolean("Reminder", true));
    }

    @Test
    public void privacyPolicyOpensAndShowsText() {
        click(R.id.tv_privacy_policy);
        // getNextStartedActivity returns the intent the click started without launching it, so the
        // test builds the activity from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPoliceActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPoliceActivity policy = Robolectric.buildActivity(PrivacyPoliceActivity.class, intent).setup().get();
        ViewGroup content = (ViewGroup) policy.findViewById(android.R.id.content);
        // Inside content, the layout's first child holds the policy text as its own first child.
        TextView shown = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), shown.getText().toString());
    }

    @Test
    public void moreAppsSearchesTheMarket() {
        click(R.id.tv_more_apps);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The search query is the developer id string from the resources.
        assertEquals("market://search?q=pub:" + activity.getString(R.string.id_developer), intent.getData().toString());

        // No app takes market: links: the click does nothing
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities on, a market: intent resolves to no activity; the click must not
        // throw, and no intent is recorded.
        click(R.id.tv_more_apps);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
