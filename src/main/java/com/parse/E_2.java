/*
 * Continuation over three stored values and a selector; then casts them for one of four static
 * calls and passes the finished task last.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import java.io.File;
import java.util.List;

public final class E_2 implements Continuation {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object b;

    /**
     * Stores first in c, second in d and third in b, and every case reads them in the order c, d,
     * b.
     */
    public E_2(Object first, Object second, Object third, int kind) {
        a = kind;
        c = first;
        d = second;
        b = third;
    }

    @Override public Object then(Task task) {
        switch (a) {
            case 0:
                return OfflineQueryLogic.g((OfflineStore) c, (String) d,
                        (ParseSQLiteDatabase) b, task);
            case 1:
                return OfflineQueryLogic$9.a((OfflineQueryLogic.ConstraintMatcher) c,
                        (ParseObject) d, (ParseSQLiteDatabase) b, task);
            case 2:
                return OfflineStore.P((OfflineStore) c, (List) d,
                        (ParseSQLiteDatabase) b, task);
            // Any selector other than 0, 1 or 2 runs this file call.
            default:
                return ParseFileController.b((ParseFileController) c, (ParseFile.State) d,
                        (File) b, task);
        }
    }
}
