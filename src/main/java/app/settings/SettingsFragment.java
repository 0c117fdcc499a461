/*
 * Inflates fragment_settings and then wires its rows from the "PREF_NAME" preferences: the goal
 * label opens the goal dialog, the reminder switch is restored, and the policy and more-apps rows
 * start other screens. Each listener receives the fragment and reaches the reminder time views
 * through the getters below, which look them up again on every call.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.malikparmit.dailyexercise.R;

/**
 * Settings: daily goal, reminder switch, privacy policy and the developer's other apps.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences prefs = requireContext().getSharedPreferences("PREF_NAME", 0);
        // The goal is saved as digits only, e.g. "2500"
        TextView dailyGold = view.findViewById(R.id.tv_daily_gold_setting);
        // With no saved goal the label reads "1900 ml".
        dailyGold.setText(prefs.getString("golddrink", "1900") + " ml");
        dailyGold.setOnClickListener(new DailyGoldClickListener(this));

        // The layout has the off look; a saved "on" switches it through the listener
        Switch switchReminder = view.findViewById(R.id.switch_reminder);
        switchReminder.setOnCheckedChangeListener(new ReminderCheckedListener(this));
        switchReminder.setChecked(prefs.getBoolean("Reminder", false));

        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
        view.findViewById(R.id.tv_more_apps).setOnClickListener(new MarketSearchClickListener(this));
    }

    /**
     * getView() is null before onCreateView has returned a view and after the view is destroyed,
     * so this and both getters work only while the view exists.
     */
    public View findCachedViewById(int id) {
        return getView().findViewById(id);
    }

    public TextView getTextReminderTime() {
        return (TextView) findCachedViewById(R.id.tv_reminder_time);
    }

    public TextView getTvTime() {
        return (TextView) findCachedViewById(R.id.tv_time);
    }
}
