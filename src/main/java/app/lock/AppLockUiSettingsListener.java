/*
 * Button listener that starts the intent held lazily in AppLockUi.settingsIntent from the given
 * activity. It does so only if AppLockUi still reports biometrics available at click time;
 * otherwise the click has no effect apart from the dialog closing as usual.
 */
package app.lock;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public final class AppLockUiSettingsListener implements DialogInterface.OnClickListener {
    public final AppLockUi ui;
    public final AppCompatActivity activity;

    public AppLockUiSettingsListener(AppLockUi appLockUi, AppCompatActivity activity) {
        this.ui = appLockUi;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppLockUi ui = this.ui;
        if (ui.isBiometricAvailable()) {
            Intent intent = (Intent) ui.settingsIntent.getValue();
            this.activity.startActivity(intent);
        }
    }
}
