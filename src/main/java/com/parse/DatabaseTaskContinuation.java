/*
 * Passes a completed task to the database's set-transaction-successful step and returns its
 * result.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class DatabaseTaskContinuation implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParseSQLiteDatabase.afterSetTransactionSuccessful(task);
    }
}
