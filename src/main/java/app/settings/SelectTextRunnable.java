/*
 * Moves the cursor to the end of the daily-goal EditText, which it reaches through the focus
 * listener's shared reference after being posted.
 */
package app.settings;

import android.widget.EditText;

public class SelectTextRunnable implements Runnable {
    public final DailyGoldFocusListener focusListener;

    public SelectTextRunnable(DailyGoldFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public final void run() {
        EditText editText = (EditText) focusListener.editRef.element;
        editText.setSelection(editText.getText().length());
    }
}
