/*
 * Continuation with two values and a selector: 0 passes them and the finished task to
 * ParsePinningEventuallyQueue.d, and any other selector passes them to ParseUser.U.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class P0_2 implements Continuation {
    public final int a;
    public final Object b;
    public final Object c;

    public P0_2(int kind, Object first, Object second) {
        a = kind;
        b = first;
        c = second;
    }

    @Override public Object then(Task task) {
        switch (a) {
            case 0:
                return ParsePinningEventuallyQueue.d((ParsePinningEventuallyQueue) b,
                        (EventuallyPin) c, task);
            default:
                return ParseUser.U((ParseUser) b, (ParseOperationSet) c, task);
        }
    }
}
