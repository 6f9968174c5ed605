package app.content.web;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import permissions.PermissionHelper;

public final class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final ContentWebChromeClient.PermissionCallback callback;

    public CameraPermissionDialogListener(
            AppCompatActivity activity2,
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
