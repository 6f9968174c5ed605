/*
 * Callable that takes no input at call time: selector 0 passes the stored value to
 * ParseCurrentConfigController.a, and any other selector passes it to ParseObject.B.
 */
package com.parse;

import bolts.Capture;

import java.util.concurrent.Callable;

public final class G0_2 implements Callable {
    public final int a;
    public final Object b;

    public G0_2(Object value, int kind) {
        a = kind;
        b = value;
    }

    @Override public final Object call() {
        switch (a) {
            case 0:
                return ParseCurrentConfigController.a((ParseCurrentConfigController) b);
            default:
                return ParseObject.B((Capture) b);
        }
    }
}
