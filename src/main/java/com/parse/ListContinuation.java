/*
 * Wraps one target and a kind code. When the task completes, it collects results into a list,
 * continues after another task in the task queue, or marks an atomic flag as finished, depending
 * on kind.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ListContinuation implements Continuation {
    public final Object target;
    public final int kind;

    public ListContinuation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.collectResults((List) this.target, task);
            case 1:
                return TaskQueue.continueAfter((Task) this.target, task);
            // Kinds other than 0 and 1 expect the target to be an AtomicBoolean.
            default:
                return ParseObject.markFinished((AtomicBoolean) this.target, task);
        }
    }
}
