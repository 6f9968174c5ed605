/*
 * When the dialog is dismissed, this clears the controller's dialog reference, so the controller
 * stops holding a dialog that is gone.
 */
package app.location;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final LocateSiteController controller;

    public DialogDismissListener(LocateSiteController locateSiteController) {
        this.controller = locateSiteController;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.controller.dialog = null;
    }
}
