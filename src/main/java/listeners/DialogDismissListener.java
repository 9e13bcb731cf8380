package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was given (the policy dialog's done button).
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // dismiss() closes the dialog without cancelling it, so no cancel listener runs.
        dialog.dismiss();
    }
}
