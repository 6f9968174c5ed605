package app.content.web;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import permissions.PermissionHelper;

public final class LocationPermissionDialogListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final ContentWebChromeClient.LocationPermissionCallback callback;

    public LocationPermissionDialogListener(
            AppCompatActivity activity2,
            ContentWebChromeClient.LocationPermissionCallback locationPermissionCallback) {
        this.activity = activity2;
        this.callback = locationPermissionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.dismiss();
        PermissionHelper.requestPermission(
                this.activity,
                "android.permission.ACCESS_FINE_LOCATION",
                this.callback);
    }
}
