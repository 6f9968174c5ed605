/*
 * Holds one target and a kind code. When the previous task completes, it passes the target and
 * that task to one of four static handlers. These cover cached queries, the current user, the
 * offline object store and the pinning queue.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class ControllerContinuation implements Continuation {
    public final Object target;
    public final int kind;

    public ControllerContinuation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return CacheQueryController.runCommandFromNetwork((CacheQueryController.CommandDelegate) this.target, task);
            case 1:
                return CachedCurrentUserController.resolveUser((ParseUser) this.target, task);
            case 2:
                return OfflineObjectStore.afterGetAsync((OfflineObjectStore) this.target, task);
            // Any kind other than 0, 1 or 2 ends up here, so the target must then be a pinning
            // queue.
            default:
                return ParsePinningEventuallyQueue.populateQueue((ParsePinningEventuallyQueue) this.target, task);
        }
    }
}
