/*
 * Wraps one of five two-argument static calls as a bolts Continuation; then hands the stored pair
 * and the finished task to the call picked by the selector.
 */
package com.parse;

import android.database.sqlite.SQLiteOpenHelper;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public final class A_2 implements Continuation {
    public final int a;
    public final Object b;
    public final Object c;

    public A_2(int kind, Object first, Object second) {
        a = kind;
        b = first;
        c = second;
    }

    /**
     * Selectors 0 to 3 pick a case and any other value runs the ParseSQLiteDatabase call; a stored
     * value that does not fit its case's cast throws ClassCastException.
     */
    @Override public Object then(Task task) {
        switch (a) {
            case 0:
                return OfflineObjectStore.c((ParseObjectStore) b, (ParseObjectStore) c, task);
            case 1:
                return OfflineStore.z((TaskCompletionSource) b, (String) c, task);
            case 2:
                // Here c is passed before b, so callers store the ParseObject as first and the
                // OfflineStore as second.
                return ParseObject.r((OfflineStore) c, (ParseObject) b, task);
            case 3:
                return ParsePinningEventuallyQueue.k((ParsePinningEventuallyQueue) b,
                        (TaskCompletionSource) c, task);
            default:
                return ParseSQLiteDatabase.z((ParseSQLiteDatabase) b,
                        (SQLiteOpenHelper) c, task);
        }
    }
}
