/*
 * Continuation that passes one stored value and the finished task to ParseAnalytics.a when the
 * selector is 0, and to ParseObject.u for any other selector.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

public final class B0_2 implements Continuation {
    public final int a;
    public final Object b;

    public B0_2(Object value, int kind) {
        a = kind;
        b = value;
    }

    @Override public Object then(Task task) {
        switch (a) {
            case 0:
                return ParseAnalytics.a((Capture) b, task);
            default:
                return ParseObject.u((ParseObject) b, task);
        }
    }
}
