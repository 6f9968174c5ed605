/*
 * Dialog click handler that closes the dialog, then answers the WebView's geolocation prompt for
 * the stored origin through its callback, asking that the answer not be retained.
 */
package app.content.web;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GeolocationAllowListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationAllowListener(
            AppCompatActivity activity2,
            GeolocationPermissions.Callback callback,
            String str) {
        this.activity = activity2;
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.dismiss();
        // No answer is sent once the activity is finishing. checkNotNull then throws if the
        // callback is null, unlike the deny listener, which skips a null callback.
        if (!this.activity.isFinishing()) {
            GeolocationPermissions.Callback callback =
                    this.callback;
            Intrinsics.checkNotNull(callback);
            callback.invoke(this.origin, false, false);
        }
    }
}
