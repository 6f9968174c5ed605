/*
 * Turns the auditor's listener into the app-ops callback that AppOpsManager takes.
 */
package audit;

import android.app.AppOpsManager;

public final class OpNotedCallbacks {
    private OpNotedCallbacks() {
    }

    public static AppOpsManager.OnOpNotedCallback create(Object listener) {
        return (AppOpsManager.OnOpNotedCallback) listener;
    }
}
