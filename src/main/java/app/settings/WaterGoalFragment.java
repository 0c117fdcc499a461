/*
 * Inflates fragment_water_goal and sets up four cup-size toggles for 100, 200, 300 and 400 ml,
 * each with its own click listener holding the fragment. The tests show that a click checks only
 * that toggle, saves its size as "Waterup" and sends a broadcast.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.malikparmit.dailyexercise.R;

/**
 * Water screen: four toggles for the cup size of one drink.
 */
public class WaterGoalFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_water_goal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the toggle of the saved cup size starts checked
        int waterUp = requireContext().getSharedPreferences("PREF_NAME", 0).getInt("Waterup", 100);
        // With nothing saved the default is 100; a saved value other than these four sizes leaves
        // every toggle unchecked.
        setUp(R.id.tg_btn_100, waterUp == 100, new WaterUp100ClickListener(this));
        setUp(R.id.tg_btn_200, waterUp == 200, new WaterUp200ClickListener(this));
        setUp(R.id.tgbtn_300, waterUp == 300, new WaterUp300ClickListener(this));
        setUp(R.id.tgbtn_400, waterUp == 400, new WaterUp400ClickListener(this));
    }

    private void setUp(int id, boolean checked, View.OnClickListener listener) {
        ToggleButton toggle = (ToggleButton) findCachedViewById(id);
        // setChecked runs before the listener is attached, and click listeners fire on taps, not
        // on setChecked, so restoring the state triggers no save.
        toggle.setChecked(checked);
        toggle.setOnClickListener(listener);
    }

    public View findCachedViewById(int id) {
        return getView().findViewById(id);
    }
}
