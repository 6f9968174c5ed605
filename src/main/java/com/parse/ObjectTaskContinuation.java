/*
 * Keeps one target and a kind code. When the task completes, kind 0 runs an insert-or-throw on the
 * target database, and any other kind completes the target TaskCompletionSource from the task.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public final class ObjectTaskContinuation implements Continuation {
    public final Object target;
    public final int kind;

    public ObjectTaskContinuation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return ParseSQLiteDatabase.runInsertOrThrow((ParseSQLiteDatabase) this.target, task);
            default:
                return ParseObject.completeSource((TaskCompletionSource) this.target, task);
        }
    }
}
