/*
 * Continuation whose three constructors each fix the selector, so the constructor used decides
 * which static call then makes with the finished task.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class D_2 implements Continuation {
    public final int a;
    public final Object b;
    public final Object e;
    public final String c;
    public final ParseSQLiteDatabase d;

    /**
     * Chosen over the next constructor only when the second argument's static type is ParseObject;
     * that gives case 1, while any other static type gives case 0.
     */
    public D_2(OfflineStore b, ParseObject e, String c, ParseSQLiteDatabase d) {
        a = 1;
        this.b = b;
        this.e = e;
        this.c = c;
        this.d = d;
    }

    public D_2(OfflineStore b, Object e, String c, ParseSQLiteDatabase d) {
        a = 0;
        this.e = e;
        this.b = b;
        this.d = d;
        this.c = c;
    }

    /**
     * Reuses b for the String array and e for a String, which case 2 casts back.
     */
    public D_2(ParseSQLiteDatabase d, String c, String e, String[] b) {
        a = 2;
        this.d = d;
        this.c = c;
        this.e = e;
        this.b = b;
    }

    @Override public Object then(Task task) {
        return switch (a) {
            case 0 -> OfflineQueryLogic.e((OfflineStore) b, e, c,
                    d, task);
            case 1 -> OfflineStore.e0((OfflineStore) b, (ParseObject) e, c,
                    d, task);
            default -> ParseSQLiteDatabase.e(d, c, (String) e,
                    (String[]) b, task);
        };
    }
}
