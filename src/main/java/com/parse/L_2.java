/*
 * Continuation over a ParseObject, three other values and a selector; then routes them with the
 * finished task to one of three static calls.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public final class L_2 implements Continuation {
    public final int a;
    public final Object b;
    public final ParseObject c;
    public final Object e;
    public final Object d;

    /**
     * Stores first in b, the object in c, second in e and third in d.
     */
    public L_2(Object first, ParseObject object, Object second, Object third, int kind) {
        a = kind;
        b = first;
        c = object;
        e = second;
        d = third;
    }

    @Override public Object then(Task task) {
        return switch (a) {
            case 0 -> OfflineQueryLogic.j((OfflineStore) b, c, (String) e,
                    (ParseSQLiteDatabase) d, task);
            case 1 -> OfflineStore.g0((OfflineStore) b, c,
                    (ParseQuery.State) e, (ParseSQLiteDatabase) d,
                    task);
            // Argument order differs here: the object comes first and the task sits before d,
            // which must be a TaskCompletionSource.
            default -> ParsePinningEventuallyQueue.b(c, (ParsePinningEventuallyQueue)
                    b, (ParseRESTCommand) e, task,
                    (TaskCompletionSource) d);
        };
    }
}
