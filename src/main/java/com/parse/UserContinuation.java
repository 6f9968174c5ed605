/*
 * Chooses by kind the static step that receives the finished task. Kind 0 goes to the database
 * after-close step, 1 to the after-query step, and any other value to the user logout follow-up.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class UserContinuation implements Continuation {
    public final int kind;

    public UserContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return ParseSQLiteDatabase.afterClose(task);
            case 1:
                return ParseSQLiteDatabase.afterQuery(task);
            default:
                return ParseUser.afterLogOut(task);
        }
    }
}
