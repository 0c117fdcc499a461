/*
 * Click handler that closes the AlertDialog it was given by calling dismiss whenever its view is
 * clicked.
 */
package app.history;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MoreClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public MoreClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
