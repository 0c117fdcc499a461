/*
 * Selects 300 ml as the drink amount. It checks only the 300 ml toggle, stores 300 as the int
 * "Waterup" preference in "PREF_NAME", and broadcasts an "imgChange" intent whose img extra is 3
 * so receivers can react.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ToggleButton;

import com.malikparmit.dailyexercise.R;

/**
 * WaterGoalFragment : Listener khi click vào nút 300ml
 */
public class WaterUp300ClickListener implements View.OnClickListener{
    public final WaterGoalFragment fragment;

    /**
     * Khỏi tạo khi click vào ToggleButton 300ml trong class con
     * @param fragment là class con
     */
    public WaterUp300ClickListener(WaterGoalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Xử lý khi click vào ToggleButton 300ml trong class con
     */
    @Override
    public void onClick(View v) {
        ToggleButton tggButton100 = (ToggleButton) fragment.findCachedViewById(R.id.tg_btn_100);
        tggButton100.setChecked(false);

        ToggleButton tggButton200 = (ToggleButton) fragment.findCachedViewById(R.id.tg_btn_200);
        tggButton200.setChecked(false);

        // Only this toggle is set to true; the other three are cleared to keep the four as a
        // single choice.
        ToggleButton tggButton300 = (ToggleButton) fragment.findCachedViewById(R.id.tgbtn_300);
        tggButton300.setChecked(true);

        ToggleButton tggButton400 = (ToggleButton) fragment.findCachedViewById(R.id.tgbtn_400);
        tggButton400.setChecked(false);

        // A detached fragment skips the preference write and the broadcast, leaving only the
        // toggle change.
        Context it1 = fragment.getContext();
        if (it1 != null) {
            SharedPreferences.Editor editor = it1.getSharedPreferences("PREF_NAME", 0).edit();
            editor.putInt("Waterup", 300);
            editor.apply();

            // The extra value 3 follows the index scheme 100→1, 200→2, 300→3, 400→4 used by the
            // four listeners.
            Intent send = new Intent();
            send.setAction("imgChange");
            send.putExtra("img",3);
            Context mContext = fragment.getContext();
            if (mContext != null) {
                mContext.sendBroadcast(send);
            }
            else {
                throw new NullPointerException();
            }
        }
    }
}
