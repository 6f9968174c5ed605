/*
 * Returns a fresh object on each call by kind: an empty LinkedHashSet for 0, an
 * InternalBrowserControlBinder for 1, and for any other kind an Intent with the system action that
 * opens the security settings screen.
 */
package api.sequencer;

import android.content.Intent;
import content.viewmodel.InternalBrowserControlBinder;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashSet;

public final class SecuritySettingsSupplier implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LinkedHashSet();
            case 1:
                return new InternalBrowserControlBinder();
            default:
                return new Intent("android.settings.SECURITY_SETTINGS");
        }
    }

    public SecuritySettingsSupplier(int kind) {

        this.kind = kind;
    }
}
