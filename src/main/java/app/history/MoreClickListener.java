package app.history;

import android.view.View;

import e.b.c.g_2;

public final class MoreClickListener implements View.OnClickListener {
    public final g_2 dialog;

    public MoreClickListener(g_2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Every click dismisses the dialog, and the clicked view is ignored.
     */
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
