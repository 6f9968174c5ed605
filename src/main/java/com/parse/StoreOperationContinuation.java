/*
 * Keeps one target and a kind code. Kind 0 closes the target database after the task, kind 1 runs
 * an update on it, and any other kind waits for the target Task.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class StoreOperationContinuation implements Continuation {
    public final Object target;
    public final int kind;

    public StoreOperationContinuation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.closeAfterTask((ParseSQLiteDatabase) this.target, task);
            case 1:
                return ParseSQLiteDatabase.runUpdate((ParseSQLiteDatabase) this.target, task);
            // The target must be a Task here rather than a database.
            default:
                return ParseObject.awaitTask((Task) this.target, task);
        }
    }
}
