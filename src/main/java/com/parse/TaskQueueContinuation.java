/*
 * Chooses by kind alone which static step receives the finished task. Kind 0 goes to the
 * after-raw-query step, 1 to the after-delete step, and anything else to the task queue's
 * ignore-result step.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class TaskQueueContinuation implements Continuation {
    public final int kind;

    public TaskQueueContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return ParseSQLiteDatabase.afterRawQuery(task);
            case 1:
                return ParseSQLiteDatabase.afterDelete(task);
            default:
                return TaskQueue.ignoreResult(task);
        }
    }
}
