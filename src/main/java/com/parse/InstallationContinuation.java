/*
 * Holds a target and an argument and, when the previous task completes, passes them to one of
 * three handlers chosen by kind. These read the cached current installation, unpin everything
 * under a name in the offline store, or capture uuids from a database.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

public final class InstallationContinuation implements Continuation {
    public final Object target;
    public final Object argument;
    public final int kind;

    public InstallationContinuation(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return CachedCurrentInstallationController.getInstallation((CachedCurrentInstallationController) this.target, (ParseInstallation) this.argument, task);
            case 1:
                return OfflineStore.unpinAllByName((OfflineStore) this.target, (String) this.argument, task);
            // Every kind other than 0 and 1 expects a Capture target and a database argument.
            default:
                return OfflineStore.captureUuids((Capture) this.target, (ParseSQLiteDatabase) this.argument, task);
        }
    }
}
