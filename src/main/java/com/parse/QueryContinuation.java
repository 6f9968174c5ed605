/*
 * Carries a capture, a database and one argument whose type is fixed by the constructor: the
 * matcher constructor sets kind 0 and the column-array constructor sets kind 1. When the task
 * completes, kind 0 matches results with the constraint matcher and kind 1 queries the given
 * columns, both against the stored database.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

public final class QueryContinuation implements Continuation {
    public final Capture capture;
    /**
     * Holds a ConstraintMatcher for kind 0 or a String array for kind 1, cast back in then.
     */
    public final Object argument;
    public final ParseSQLiteDatabase database;
    public final int kind;

    public QueryContinuation(Capture capture, OfflineQueryLogic.ConstraintMatcher constraintMatcher, ParseSQLiteDatabase database) {
        this.kind = 0;
        this.capture = capture;
        this.argument = constraintMatcher;
        this.database = database;
    }

    public QueryContinuation(Capture capture, ParseSQLiteDatabase database, String[] columns) {
        this.kind = 1;
        this.capture = capture;
        this.database = database;
        this.argument = columns;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.matchResults(this.capture, (OfflineQueryLogic.ConstraintMatcher) this.argument, this.database, task);
            default:
                return OfflineStore.queryWithColumns(this.capture, this.database, (String[]) this.argument, task);
        }
    }
}
