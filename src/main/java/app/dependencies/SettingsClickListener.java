/*
 * Dialog button listener that either opens the system wireless settings or confirms an app-lock
 * prompt, picked by an int.
 */
package app.dependencies;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import app.lock.AppLockUi;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((AppCompatActivity) this.target).startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                return;
            default:
                ((AppLockUi) this.target).onConfirm.invoke();
                return;
        }
    }
}
