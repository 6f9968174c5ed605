/*
 * Shows and dismisses dialogs without failing when the host activity is finishing or destroyed.
 * findActivity unwraps the dialog's context to its BaseActivity. showDialogSafely and
 * dismissDialog then skip their work when that activity is dying, and dismissSafely sends Dialog
 * instances to dismissDialog. An IllegalStateException from show or dismiss is logged and never
 * rethrown.
 */
package app.extensions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;

import logging.Logger;

public final class DialogExtensionsKt {
    /**
     * Recurses through each ContextThemeWrapper's base context until it finds a BaseActivity; any
     * other context, such as an application context, gives null.
     */
    public static final AppCompatActivity findActivity(Context context) {

        AppCompatActivity activity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;

        if (activity == null) {

            ContextThemeWrapper contextThemeWrapper = context instanceof ContextThemeWrapper ?
                    (ContextThemeWrapper) context : null;

            if (contextThemeWrapper != null) {

                Context baseContext = contextThemeWrapper.getBaseContext();
                return findActivity(baseContext);
            }
            return null;
        }

        return activity;
    }

    public static final void dismissSafely(DialogInterface dialogInterface) {

        if (dialogInterface instanceof Dialog) {
            dismissDialog((Dialog) dialogInterface);
            return;
        }

        try {
            dialogInterface.dismiss();
        } catch (IllegalStateException e) {
            Logger.instance.error(e, "Error dismissing dialog");
        }
    }

    public static final void showDialogSafely(Dialog dialog) {

        Context context = dialog.getContext();
        Activity activity = findActivity(context);

        // With no activity found the dialog is still shown; only a known activity that is
        // finishing or destroyed stops it.
        if (activity != null && activity.isFinishing()
                || activity != null && activity.isDestroyed()) {
            return;
        }

        try {
            dialog.show();
        } catch (IllegalStateException e) {
            Logger.instance.error(e, "Error dismissing dialog");
        }
    }

    /**
     * Returns true only when the dialog was showing, its activity was alive or unknown, and
     * dismiss did not throw.
     */
    public static final boolean dismissDialog(Dialog dialog) {

        Context context = dialog.getContext();
        Activity activity = findActivity(context);

        if (
                dialog.isShowing()

                && (activity == null || !activity.isFinishing())

                && (activity == null || !activity.isDestroyed())
        ) {
            try {
                dialog.dismiss();
            } catch (IllegalStateException e) {
                Logger.instance.error(e, "Error dismissing dialog");
                return false;
            }
            return true;
        }

        return false;
    }
}
