/*
 * Wraps one of five static calls as a bolts Continuation: the constructor keeps a selector and one
 * argument, and then casts that argument for the chosen case and passes it with the finished task.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import org.json.JSONObject;

public final class A0_2 implements Continuation {
    public final int a;
    public final Object b;

    /**
     * Takes the value first and the selector second.
     */
    public A0_2(Object value, int kind) {
        a = kind;
        b = value;
    }

    @Override public Object then(Task task) {
        switch (a) {
            case 0:
                return OfflineStore.OfflineEncoder.a((JSONObject) b, task);
            case 1:
                return ParseObject.M((ParseOperationSet) b, task);
            case 2:
                return ParsePinningEventuallyQueue.m((ParsePinningEventuallyQueue) b, task);
            case 3:
                return ParseSQLiteDatabase.k((ParseSQLiteDatabase) b, task);
            default:
                return ParseUser.W((ParseUser) b, task);
        }
    }
}
