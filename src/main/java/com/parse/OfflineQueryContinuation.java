/*
 * Passes a finished task to a static offline query step and returns that step's result.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class OfflineQueryContinuation implements Continuation {
    @Override
    public final Object then(Task task) {
        return OfflineQueryLogicTaskStep.handle(task);
    }
}
