/*
 * Stateless continuation that hands the finished task straight to ParseObject.N and returns its
 * result.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class M0_2 implements Continuation {
    @Override public Object then(Task task) {
        return ParseObject.N(task);
    }
}
