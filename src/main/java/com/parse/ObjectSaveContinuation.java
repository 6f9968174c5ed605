/*
 * Holds a target and an argument whose types depend on the kind code, and when the task completes
 * passes them to one of five handlers. These save the cached installation, get or create an
 * offline object, run the offline store's delete-unpinned step on a database, fetch an ArrayList
 * using a String, or save a user after waiting for another task.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;

public final class ObjectSaveContinuation implements Continuation {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ObjectSaveContinuation(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return CachedCurrentInstallationController.saveInstallation((CachedCurrentInstallationController) this.target, (ParseInstallation) this.argument, task);
            case 1:
                return OfflineStore.getOrCreateObject((OfflineStore) this.target, (ParseObject) this.argument, task);
            case 2:
                return OfflineStore.deleteUnpinned((OfflineStore) this.target, (ParseSQLiteDatabase) this.argument, task);
            case 3:
                return ParseObject.fetchAllWithToken((ArrayList) this.target, (String) this.argument, task);
            // Kinds outside 0 to 3 need a ParseUser target and a Task argument.
            default:
                return ParseUser.awaitThenSave((ParseUser) this.target, (Task) this.argument, task);
        }
    }
}
