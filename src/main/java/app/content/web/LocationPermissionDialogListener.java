/*
 * Dialog click handler that closes the dialog and requests the fine location permission through
 * PermissionRequester, passing the stored callback for the result.
 */
package app.content.web;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation.IndexedCallback;
import app.navigation.PermissionRequester;

public final class LocationPermissionDialogListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final IndexedCallback.Callback callback;

    public LocationPermissionDialogListener(
            AppCompatActivity activity2,
            IndexedCallback.Callback locationPermissionCallback) {
        this.activity = activity2;
        this.callback = locationPermissionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        // The clicked button index is ignored, so any button wired to this listener makes the
        // request.
        dialogInterface.dismiss();
        PermissionRequester.requestPermissions(
                this.activity,
                "android.permission.ACCESS_FINE_LOCATION",
                this.callback);
    }
}
