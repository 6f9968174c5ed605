/*
 * Continuation that keeps two values and a selector, and then passes both values and the finished
 * task to one of five static calls.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class F_2 implements Continuation {
    public final int a;
    public final Object b;
    public final Object c;

    public F_2(int kind, Object first, Object second) {
        a = kind;
        b = first;
        c = second;
    }

    @Override public Object then(Task task) {
        return switch (a) {
            // b goes through uncast, so any object is accepted here; only c must be a String.
            case 0 -> OfflineQueryLogic.h(b, (String) c, task);
            case 1 -> OfflineQueryLogic.SubQueryMatcher.a((OfflineQueryLogic.SubQueryMatcher) b,
                    (ParseObject) c, task);
            case 2 -> OfflineStore.T((OfflineStore) b, (ParseObject) c, task);
            case 3 -> ParseObject.t((ParseObject) b,
                    (ParseOperationSet) c, task);
            default -> ParseUser.Q((ParseUser) b,
                    (ParseOperationSet) c, task);
        };
    }
}
