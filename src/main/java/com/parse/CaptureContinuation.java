/*
 * Carries a target, an argument and a kind code into a task chain, and when the previous task
 * finishes passes all three to one of six static handlers chosen by kind. The fields are final and
 * set once by the constructor, so one instance always calls the same handler. The casts in then
 * assume the constructor received the types that handler expects; if it did not, a
 * ClassCastException is thrown only when the task completes.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

public final class CaptureContinuation implements Continuation {
    public final Object target;
    public final Object argument;
    public final int kind;

    public CaptureContinuation(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return CachedCurrentInstallationController.setInstallation((CachedCurrentInstallationController) this.target, (ParseInstallation) this.argument, task);
            case 1:
                return OfflineObjectStore.afterSetAsync((OfflineObjectStore) this.target, (ParseObject) this.argument, task);
            case 2:
                return OfflineStore.captureObjects((Capture) this.target, (ParseSQLiteDatabase) this.argument, task);
            case 3:
                return OfflineStore.callWithDatabase((OfflineStore.SQLiteDatabaseCallable) this.target, (ParseSQLiteDatabase) this.argument, task);
            case 4:
                return OfflineStore.clearPins((OfflineStore) this.target, (ParseSQLiteDatabase) this.argument, task);
            // Any kind other than 0 to 4 reaches the user token login handler.
            default:
                return ParseUser.logInWithToken((ParseUser) this.target, (String) this.argument, task);
        }
    }
}
