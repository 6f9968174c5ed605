/*
 * Keeps a target, an argument and a kind code, and after the previous task finishes calls one of
 * three handlers. These unpin by name in a database, remove a pin from the pinning queue, or
 * delete a list using a String.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

public final class KeyedContinuation implements Continuation {
    public final Object target;
    public final Object argument;
    public final int kind;

    public KeyedContinuation(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.unpinByName((String) this.target, (ParseSQLiteDatabase) this.argument, task);
            case 1:
                return ParsePinningEventuallyQueue.removePin((ParsePinningEventuallyQueue) this.target, (EventuallyPin) this.argument, task);
            // Any kind other than 0 or 1 needs a String target and a List argument.
            default:
                return ParseObject.deleteAllWithToken((String) this.target, (List) this.argument, task);
        }
    }
}
