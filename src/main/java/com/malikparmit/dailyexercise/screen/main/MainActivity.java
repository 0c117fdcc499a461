/*
 * Tab buttons swap the fragment held in R.id.container, the Drink button records one cup, and a
 * RecyclerView lists today's drinks from the notifications list through HistoryAdapter. Today's
 * total, drink count and date are kept in the "PREF_NAME" preferences. drink() resets them when
 * the saved date is not today, adds the cup, rebinds the rows and, after the next layout, asks the
 * adapter to save the day's records.
 */
package com.malikparmit.dailyexercise.screen.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.malikparmit.dailyexercise.R;
import com.tracker.app.model.ReminderItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.history.HistoryAdapter;
import app.settings.MonthChartFragment;
import app.settings.SettingsFragment;
import app.settings.WaterGoalFragment;
import app.settings.YearChartFragment;

/**
 * The launcher: a tab row for the Water, Month, Year and Settings screens, the Drink button and
 * today's drinks.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Today's drinks, passed to the adapter. drink() adds to it and clears it, and each change is
     * followed by notifyDataSetChanged.
     */
    public final ArrayList<ReminderItem> notifications = new ArrayList<>();
    public HistoryAdapter historyAdapter;
    public RecyclerView rvHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Any view other than Month, Year and Settings, in practice the Water button, shows the
        // Water screen.
        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_month) {
                    showFragment(new MonthChartFragment());
                } else if (id == R.id.btn_year) {
                    showFragment(new YearChartFragment());
                } else if (id == R.id.btn_settings) {
                    showFragment(new SettingsFragment());
                } else {
                    showFragment(new WaterGoalFragment());
                }
            }
        };
        findViewById(R.id.btn_water).setOnClickListener(tabListener);
        findViewById(R.id.btn_month).setOnClickListener(tabListener);
        findViewById(R.id.btn_year).setOnClickListener(tabListener);
        findViewById(R.id.btn_settings).setOnClickListener(tabListener);
        // Only on a fresh start. After recreation the fragment manager restores the screen that
        // was shown by itself.
        if (savedInstanceState == null) {
            showFragment(new WaterGoalFragment());
        }

        historyAdapter = new HistoryAdapter(this, notifications, new HistoryAdapter.Listener() {
        });
        rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(historyAdapter);

        findViewById(R.id.btn_drink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drink();
            }
        });
    }

    public void showFragment(Fragment fragment) {
        // replace drops whatever fragment is in the container. commit only schedules the
        // transaction, so the new view exists after the main looper runs, which is why the tests
        // idle after each click.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    // Records one cup of the chosen size ("Waterup") for today
    public void drink() {
        SharedPreferences prefs = getSharedPreferences("PREF_NAME", 0);
        // Cup size in ml, 100 if no size was ever chosen on the Water screen.
        int amount = prefs.getInt("Waterup", 100);
        Date now = new Date();
        // Only equality of these day strings is tested, so any change of day starts over,
        // including a clock set back.
        String today = new SimpleDateFormat("yyyyMMdd").format(now);
        int waterLevel = prefs.getInt("waterLevel", 0);
        int count = prefs.getInt("count", 0);
        // A new day starts from zero
        if (!today.equals(prefs.getString("drinkDate", today))) {
            // With no saved drinkDate the default is today, so the first drink ever keeps the
            // stored totals, which are zero when none exist. Example: a past date with 700 ml and
            // 5 drinks, followed by a 100 ml cup, gives 100 and 1.
            waterLevel = 0;
            count = 0;
            notifications.clear();
        }
        prefs.edit()
                .putString("drinkDate", today)
                .putInt("waterLevel", waterLevel + amount)
                .putInt("count", count + 1)
                .apply();
        // The row's time is formatted as HH:mm in the default locale and time zone.
        notifications.add(new ReminderItem(new SimpleDateFormat("HH:mm").format(now), amount));
        historyAdapter.notifyDataSetChanged();
        // saveDailyRecord needs a bound row, so it runs after the next layout
        rvHistory.post(new Runnable() {
            @Override
            public void run() {
                historyAdapter.saveDailyRecord();
            }
        });
    }
}
