/*
 * Continuation holding one value and a selector; then casts the value for the chosen case and
 * returns what that static call returns for the finished task.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public final class B_2 implements Continuation {
    public final int a;
    public final Object b;

    public B_2(Object value, int kind) {
        a = kind;
        b = value;
    }

    /**
     * Selectors 0 to 4 each name a case; any other value, negative ones included, goes to
     * ParseObject.j.
     */
    @Override public Object then(Task task) {
        switch (a) {
            case 0:
                return OfflineObjectStore.e((Task) b, task);
            case 1:
                return OfflineStore.OfflineEncoder.b((OfflineStore.OfflineEncoder) b, task);
            case 2:
                return ParseRequest.e((TaskCompletionSource) b, task);
            case 3:
                return ParseSQLiteDatabase.s((ParseSQLiteDatabase) b, task);
            case 4:
                return ParseFile.a((ParseFile) b, task);
            default:
                return ParseObject.j((ParseObject) b, task);
        }
    }
}
