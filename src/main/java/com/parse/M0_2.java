package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class M0_2 implements Continuation {
    @Override public Object then(Task task) {
        return ParseObject.N(task);
    }
}
