/*
 * Holds an object plus either a completion source or an operation set. The constructor used
 * decides both the second value's type and which callback then() calls, so c's cast in each branch
 * matches what was stored.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public final class x0_2 implements Continuation {
    public final ParseObject b;
    public final Object c;
    // selects which callback then() forwards to; set by the constructor's argument types
    public final int a;

    /**
     * The completion-source form selects kind 0.
     */
    public x0_2(TaskCompletionSource taskCompletionSource, ParseObject parseObject) {
        this.a = 0;
        this.c = taskCompletionSource;
        this.b = parseObject;
    }

    /**
     * The operation-set form selects kind 1.
     */
    public x0_2(ParseObject parseObject, ParseOperationSet parseOperationSet) {
        this.a = 1;
        this.b = parseObject;
        this.c = parseOperationSet;
    }

    public Object then(Task task) {
        switch (this.a) {
            case 0:
                return OfflineStore.I((TaskCompletionSource) this.c, this.b, task);
            default:
                return ParseObject.F(this.b, (ParseOperationSet) this.c, task);
        }
    }
}
