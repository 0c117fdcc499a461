package app.settings;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Ref;

/**
 * SettingsFragment : Listener khi EditText DailyGold được focus
 */
public class DailyGoldFocusListener implements View.OnFocusChangeListener {
    public final Ref.ObjectRef<EditText> editRef;

    /**
     *  Khỏi tạo khi EditText DailyGold onFocusChange
     * @param fragment listener mở dialog
     * @param editRef tham chiếu tới EditText
     */
    public DailyGoldFocusListener(DailyGoldClickListener fragment, Ref.ObjectRef<EditText> editRef) {
        this.editRef = editRef;
    }

    /**
     * Xử lý khi EditText DailyGold onFocusChange
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus does anything. The cursor move is posted to run 50 ms later instead
        // of inside this callback, and losing focus is ignored.
        if (hasFocus) {
            new Handler().postDelayed(new SelectTextRunnable(this), 50L);
        }
    }
}
