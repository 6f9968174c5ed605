/*
 * Continuation over four stored values; its constructors set a selector, and then passes the
 * values plus the finished task to one of four static calls.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;
import com.parse.http.ParseHttpRequest;

import java.util.concurrent.atomic.AtomicBoolean;

public final class N_2 implements Continuation {
    public final int a;
    public final Object b;
    public final Object d;
    public final Object c;
    public final Object e;

    /**
     * General constructor: first goes to b, second to c, third to d, fourth to e, and the caller
     * chooses the selector.
     */
    public N_2(Object first, Object second, Object third, Object fourth, int kind) {
        a = kind;
        b = first;
        c = second;
        d = third;
        e = fourth;
    }

    /**
     * Fixes selector 2 and puts the String in d, which that case passes last, after the task.
     */
    public N_2(ParseFile b, String d, ProgressCallback c, Task e) {
        a = 2;
        this.b = b;
        this.d = d;
        this.c = c;
        this.e = e;
    }

    /**
     * Fixes selector 3, which the default case serves.
     */
    public N_2(Capture b, AtomicBoolean c, AtomicBoolean e,
            String d) {
        a = 3;
        this.b = b;
        this.c = c;
        this.e = e;
        this.d = d;
    }

    @Override public Object then(Task task) {
        return switch (a) {
            case 0 -> OfflineQueryLogic.a((OfflineStore) b, c, (String) d,
                    (ParseSQLiteDatabase) e, task);
            case 1 -> ParseRequest.c((ParseRequest) b, (ParseHttpClient) c,
                    (ParseHttpRequest) d, (ProgressCallback) e, task);
            case 2 -> ParseFile.o((ParseFile) b, (ProgressCallback) c,
                    (Task) e, task, (String) d);
            default -> ParseObject.D((Capture) b, (AtomicBoolean) c,
                    (AtomicBoolean) e, (String) d, task);
        };
    }
}
