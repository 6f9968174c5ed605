/*
 * Passes a completed task to the cached current-user controller's after-user step and returns its
 * result.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class CurrentUserContinuation implements Continuation {
    @Override
    public final Object then(Task task) {
        return CachedCurrentUserController.afterUserTask(task);
    }
}
