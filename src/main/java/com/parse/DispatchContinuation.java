/*
 * Stores a single target and a kind code. When the previous task completes, it casts the target to
 * the type its handler needs and calls one of eight static handlers with the target and the task.
 * The handlers cover query caching, the offline store, the command cache, database inserts and the
 * task queue.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

public final class DispatchContinuation implements Continuation {
    public final Object target;
    public final int kind;

    public DispatchContinuation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return CacheQueryController.runCommandFromCache((CacheQueryController.CommandDelegate) this.target, task);
            case 1:
                return OfflineObjectStore.afterDeleteAsync((OfflineObjectStore) this.target, task);
            case 2:
                return OfflineStore.onObjectFetched((ParseObject) this.target, task);
            case 3:
                return OfflineStore.runWithDatabaseCallable((OfflineStore.SQLiteDatabaseCallable) this.target, task);
            case 4:
                return OfflineStore.findByUuid((String) this.target, task);
            case 5:
                return ParseCommandCache.captureResult((Capture) this.target, task);
            case 6:
                return ParseSQLiteDatabase.runInsertWithOnConflict((ParseSQLiteDatabase) this.target, task);
            // Every kind outside 0 to 6 lands here, so the target must then be a Task.
            default:
                return TaskQueue.waitFor((Task) this.target, task);
        }
    }
}
