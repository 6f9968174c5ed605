package app.content.web;

import android.content.DialogInterface;

import h.g_2;

import permissions.PermissionHelper;

public final class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    public final g_2 activity;
    public final ContentWebChromeClient.PermissionCallback callback;

    public CameraPermissionDialogListener(
            g_2 activity2,
            ContentWebChromeClient.PermissionCallback permissionCallback) {
        this.activity = activity2;
        this.callback = permissionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.dismiss();
        PermissionHelper.requestPermission(
                this.activity,
                "android.permission.CAMERA",
                this.callback);
    }
}
