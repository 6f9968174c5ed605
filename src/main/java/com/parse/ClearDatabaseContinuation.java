/*
 * Passes a completed task straight to the database's end-transaction step and returns its result.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class ClearDatabaseContinuation implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParseSQLiteDatabase.afterEndTransaction(task);
    }
}
