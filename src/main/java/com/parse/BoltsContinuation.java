/*
 * Routes a finished task to one of two static handlers chosen by kind: 0 goes to the
 * begin-transaction step of the database, and any other value goes to the initialization step.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class BoltsContinuation implements Continuation {
    public final int kind;

    public BoltsContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return ParseSQLiteDatabase.afterBeginTransaction(task);
            default:
                return Parse.afterInitialize(task);
        }
    }
}
