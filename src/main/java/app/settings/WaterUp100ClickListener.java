/*
 * Selects 100 ml as the drink amount. It checks the 100 ml toggle and unchecks the 200, 300 and
 * 400 ml toggles so only one stays on, stores 100 under "Waterup" in "PREF_NAME", and broadcasts
 * an "imgChange" intent with img 1.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ToggleButton;

import com.malikparmit.dailyexercise.R;

/**
 * WaterGoalFragment : Listener khi click vào nút 100ml
 */
public class WaterUp100ClickListener implements View.OnClickListener{
    public final WaterGoalFragment fragment;

    /**
     * Khỏi tạo khi click vào ToggleButton 100ml trong class con
     * @param fragment la class con
     */
    public WaterUp100ClickListener(WaterGoalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Xư lý khi click vào ToggleButton 100ml trong class con
     */
    @Override
    public void onClick(View v) {
        // Toggles come from the fragment's view cache, so this must run while the fragment's views
        // exist.
        ToggleButton tggButton100 = (ToggleButton) fragment.findCachedViewById(R.id.tg_btn_100);
        tggButton100.setChecked(true);

        ToggleButton tggButton200 = (ToggleButton) fragment.findCachedViewById(R.id.tg_btn_200);
        tggButton200.setChecked(false);

        ToggleButton tggButton300 = (ToggleButton) fragment.findCachedViewById(R.id.tgbtn_300);
        tggButton300.setChecked(false);

        ToggleButton tggButton400 = (ToggleButton) fragment.findCachedViewById(R.id.tgbtn_400);
        tggButton400.setChecked(false);

        // When the fragment is detached, nothing is saved or broadcast, but the toggle states have
        // already changed.
        Context it = fragment.getContext();
        if(it != null)
        {
            SharedPreferences.Editor editor = it.getSharedPreferences("PREF_NAME", 0).edit();
            editor.putInt("Waterup", 100);
            editor.apply();

            // The img extra pairs each amount with an index: 100→1 here, and 200→2, 300→3, 400→4
            // in the sibling listeners.
            Intent send = new Intent();
            send.setAction("imgChange");
            send.putExtra("img",1);
            Context it1 = fragment.getContext();
            if (it1 != null) {
                it1.sendBroadcast(send);
            }
            else {
                throw new NullPointerException();
            }
        }
    }
}
