/*
 * Click handler for a dialog button: it closes the dialog, then asks for the camera permission
 * through PermissionRequester, passing the stored callback to receive the outcome.
 */
package app.content.web;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation.IndexedCallback;
import app.navigation.PermissionRequester;

public final class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final IndexedCallback.Callback callback;

    public CameraPermissionDialogListener(
            AppCompatActivity activity2,
            IndexedCallback.Callback permissionCallback) {
        this.activity = activity2;
        this.callback = permissionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        // The clicked button index is ignored, so any button wired to this listener makes the
        // request.
        dialogInterface.dismiss();
        PermissionRequester.requestPermissions(
                this.activity,
                "android.permission.CAMERA",
                this.callback);
    }
}
