package app.settings;

import android.content.Intent;
import android.view.View;

import com.malikparmit.dailyexercise.screen.privacypolice.PrivacyPoliceActivity;

/**
 * Hiển thị nội dung chính sách xử lý dữ liệu
 */
public class PrivacyPolicyClickListener implements View.OnClickListener{
    public final SettingsFragment fragment;

    /**
     * Khởi tạo khi click vào view chứa nội dung chính sách xử lý dữ liêu
     * @param fragment là class cha
     */
    public PrivacyPolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Xử lý khi click vào view chứa nội dung chính sách xử lý dữ liêu
     */
    @Override
    public void onClick(View v) {
        // The Intent is built from the fragment's context, so this click is expected only while
        // the fragment is attached and getContext() returns a value.
        Intent intent = new Intent(fragment.getContext(), PrivacyPoliceActivity.class);
        fragment.startActivity(intent);
    }
}
