package app.content.web;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import h.g_2;

public final class GeolocationDenyListener implements DialogInterface.OnClickListener {
    public final g_2 activity;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationDenyListener(
            g_2 activity2,
            GeolocationPermissions.Callback callback,
            String str) {
        this.activity = activity2;
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        j6.a_2.b_2 logPrinter = j6.a_2.a;
        logPrinter.a("perms denied");
        dialogInterface.dismiss();
        if (!this.activity.isFinishing()
                && this.callback != null) {
            this.callback.invoke(this.origin, false, false);
        }
    }
}
