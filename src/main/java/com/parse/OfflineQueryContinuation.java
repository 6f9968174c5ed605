package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineQueryContinuation implements Continuation {
    @Override
    public final Object then(Task task) {
        return OfflineQueryLogicTaskStep.handle(task);
    }
}
