package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class CurrentUserContinuation implements Continuation {
    @Override
    public final Object then(Task task) {
        return CachedCurrentUserController.afterUserTask(task);
    }
}
