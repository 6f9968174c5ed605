/*
 * Needs only a kind code. When the task completes, kind 0 passes it to the offline query result
 * step and every other kind passes it to the database's after-open step.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class QueryOrDatabaseContinuation implements Continuation {
    public final int kind;

    public QueryOrDatabaseContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineQueryLogicResultStep.handle(task);
            default:
                return ParseSQLiteDatabase.afterOpen(task);
        }
    }
}
