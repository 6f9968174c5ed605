/*
 * Shows and dismisses framework dialogs, logging an IllegalStateException (the window of a finished
 * activity) instead of propagating it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import timber.log.Timber;

public final class DialogHelper {

    public static void show(Dialog dialog) {
        try {
            dialog.show();
        } catch (IllegalStateException e) {
            Timber.e(e, "Unable to show dialog", new Object[0]);
        }
    }

    public static void dismiss(DialogInterface dialog) {
        try {
            dialog.dismiss();
        } catch (IllegalStateException e) {
            Timber.e(e, "Unable to dismiss dialog", new Object[0]);
        }
    }
}
