/*
 * Dialog click handler that logs the denial, closes the dialog and refuses geolocation for the
 * stored origin without remembering the choice.
 */
package app.content.web;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import timber.log.Timber;

import androidx.appcompat.app.AppCompatActivity;

public final class GeolocationDenyListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationDenyListener(
            AppCompatActivity activity2,
            GeolocationPermissions.Callback callback,
            String str) {
        this.activity = activity2;
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        Timber.Tree logPrinter = Timber.Forest;
        logPrinter.d("perms denied");
        dialogInterface.dismiss();
        // The answer is skipped when the activity is finishing or no callback was supplied, so the
        // prompt is left unanswered in those cases.
        if (!this.activity.isFinishing()
                && this.callback != null) {
            this.callback.invoke(this.origin, false, false);
        }
    }
}
