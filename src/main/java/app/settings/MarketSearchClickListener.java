package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.malikparmit.dailyexercise.R;

/**
 * Hiển thị all app của nhà phát triển trên Market
 */
public class MarketSearchClickListener implements View.OnClickListener{
    public final SettingsFragment fragment;

    /**
     * Khởi tạo khi click vào button all apps
     * @param fragment là class cha
     */
    public MarketSearchClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Xử lý khi click vào nút All app của nhà phát triển
     */
    @Override
    public void onClick(View v) {
        String idDeveloper = this.fragment.getString(R.string.id_developer);
        String url = "market://search?q=pub:" + idDeveloper;
        // If no installed app handles the market: scheme, startActivity throws
        // ActivityNotFoundException. It is ignored here, so the click does nothing.
        try {
            fragment.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                    )
            );
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
