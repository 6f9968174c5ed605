/*
 * Carries a target and an argument whose types depend on the kind code, and once the previous task
 * completes calls one of five handlers. These store the current user, find results for a query
 * state in a database, commit offline store changes, wait on an operation set named by a String in
 * the pinning queue, or save a list using a String.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

public final class UserListContinuation implements Continuation {
    public final Object target;
    public final Object argument;
    public final int kind;

    public UserListContinuation(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return CachedCurrentUserController.storeCurrentUser((CachedCurrentUserController) this.target, (ParseUser) this.argument, task);
            case 1:
                return OfflineStore.findForQuery((ParseQuery.State) this.target, (ParseSQLiteDatabase) this.argument, task);
            case 2:
                return OfflineStore.commitChanges((OfflineStore) this.target, (ParseSQLiteDatabase) this.argument, task);
            case 3:
                return ParsePinningEventuallyQueue.waitForOperationSet((ParsePinningEventuallyQueue) this.target, (String) this.argument, task);
            default:
                // Here the String sits in argument and the List in target, but the handler takes
                // the String first.
                String sessionToken = (String) this.argument;
                List operationSetUUIDs = (List) this.target;
                return ParseObject.saveAllWithToken(sessionToken, operationSetUUIDs, task);
        }
    }
}
