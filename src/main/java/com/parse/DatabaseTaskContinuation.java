package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class DatabaseTaskContinuation implements Continuation {
    @Override
    public final Object then(Task task) {
        return ParseSQLiteDatabase.afterSetTransactionSuccessful(task);
    }
}
