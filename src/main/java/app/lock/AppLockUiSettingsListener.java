package app.lock;

import android.content.DialogInterface;
import android.content.Intent;

public final class AppLockUiSettingsListener implements DialogInterface.OnClickListener {
    public final AppLockUi ui;
    public final h.g_2 activity;

    public AppLockUiSettingsListener(AppLockUi appLockUi, h.g_2 activity) {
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
