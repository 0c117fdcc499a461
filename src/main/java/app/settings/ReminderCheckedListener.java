package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * SettingsFragment : Xử lý bật tắt nhắc nhở
 */
public class ReminderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    /**
     * Khởi tạo khi bật tắt nhắc nhở
     * @param fragment là class cha
     */
    public ReminderCheckedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Xử lý khi có sự thay đổi bật tắt nhắc nhở
     * @param buttonView button bật tắt nhắc nhở
     * @param isChecked trạnh thái của nút bật nhắc nhở true nếu là bật, false nếu là tắt
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When on, the reminder time text becomes clickable and the time takes the active colour.
        // When off, the text stops taking clicks and the time takes the grey colour.
        if (isChecked) {
            TextView textReminderTime = fragment.getTextReminderTime();
            textReminderTime.setClickable(true);
            TextView tvTime = fragment.getTvTime();
            tvTime.setTextColor(Color.parseColor("#2329D6"));

            Context it1 = fragment.getContext();
            // "Reminder" is saved as true only when a context is available. The view changes above
            // happen either way.
            if (it1 != null) {
                SharedPreferences.Editor editor = it1.getSharedPreferences("PREF_NAME", 0).edit();
                editor.putBoolean("Reminder", true);
                editor.apply();
            }
        } else {
            TextView textReminderTime = fragment.getTextReminderTime();
            textReminderTime.setClickable(false);
            Context it1 = fragment.getContext();
            // "Reminder" is saved as false only when a context is available. The clickable and
            // colour changes are applied regardless.
            if (it1 != null) {
                SharedPreferences.Editor editor = it1.getSharedPreferences("PREF_NAME", 0).edit();
                editor.putBoolean("Reminder", false);
                editor.apply();
            }
            TextView tvTime = fragment.getTvTime();
            tvTime.setTextColor(Color.parseColor("#B1AFAF"));
        }
    }
}
