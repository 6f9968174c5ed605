/*
 * Captures a store, an object and a database, and passes them with the finished task to one of two
 * OfflineStore callbacks. The constructor that was used fixes which callback runs; no kind
 * argument is taken.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class l0_2 implements Continuation {
    public final OfflineStore b;
    public final ParseObject d;
    public final ParseSQLiteDatabase c;
    // selects which callback then() forwards to; set by the constructor's argument order
    public final int a;

    /**
     * Putting the object before the database selects kind 0.
     */
    public l0_2(OfflineStore store, ParseObject parseObject, ParseSQLiteDatabase parseSQLiteDatabase) {
        this.a = 0;
        this.b = store;
        this.d = parseObject;
        this.c = parseSQLiteDatabase;
    }

    /**
     * Putting the database before the object selects kind 1; both callbacks still receive store,
     * object and database in that order.
     */
    public l0_2(OfflineStore store, ParseSQLiteDatabase parseSQLiteDatabase, ParseObject parseObject) {
        this.a = 1;
        this.b = store;
        this.c = parseSQLiteDatabase;
        this.d = parseObject;
    }

    public Object then(Task task) {
        switch (this.a) {
            case 0:
                return OfflineStore.c(this.b, this.d, this.c, task);
            default:
                return OfflineStore.G(this.b, this.d, this.c, task);
        }
    }
}
