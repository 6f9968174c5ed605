/*
 * Captures a store, an object and a database, and forwards them with the finished task to one of
 * two OfflineStore callbacks. Constructor argument order fixes the callback, as in l0_2, but here
 * the order-to-kind mapping is swapped.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class q0_2 implements Continuation {
    public final OfflineStore b;
    public final ParseObject c;
    public final ParseSQLiteDatabase d;
    // selects which callback then() forwards to; set by the constructor's argument order
    public final int a;

    /**
     * Putting the database first selects kind 0.
     */
    public q0_2(OfflineStore store, ParseSQLiteDatabase parseSQLiteDatabase, ParseObject parseObject) {
        this.a = 0;
        this.b = store;
        this.d = parseSQLiteDatabase;
        this.c = parseObject;
    }

    /**
     * Putting the object first selects kind 1; either way the callback receives store, object and
     * database in that order.
     */
    public q0_2(OfflineStore store, ParseObject parseObject, ParseSQLiteDatabase parseSQLiteDatabase) {
        this.a = 1;
        this.b = store;
        this.c = parseObject;
        this.d = parseSQLiteDatabase;
    }

    public Object then(Task task) {
        switch (this.a) {
            case 0:
                return OfflineStore.k0(this.b, this.c, this.d, task);
            default:
                return OfflineStore.l0(this.b, this.c, this.d, task);
        }
    }
}
