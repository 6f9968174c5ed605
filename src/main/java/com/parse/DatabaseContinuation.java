/*
 * Keeps a database and a kind code. When the task completes, kind 0 ends the offline store's
 * transaction on that database, and any other kind runs a delete on it.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class DatabaseContinuation implements Continuation {
    public final int kind;
    public final ParseSQLiteDatabase newParameter;

    public DatabaseContinuation(ParseSQLiteDatabase database, int kind) {
        this.kind = kind;
        this.newParameter = database;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.endTransaction(this.newParameter, task);
            default:
                return ParseSQLiteDatabase.runDelete(this.newParameter, task);
        }
    }
}
