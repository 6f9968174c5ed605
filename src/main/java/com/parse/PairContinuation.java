/*
 * Pairs an offline store with an object, and the constructor's argument order picks the kind:
 * store first gives kind 0, object first gives kind 1. When the task completes, kind 0 fetches the
 * object through the store and kind 1 pins it in the store.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class PairContinuation implements Continuation {
    public final OfflineStore store;
    public final ParseObject object;
    public final int kind;

    public PairContinuation(OfflineStore store, ParseObject object) {
        this.kind = 0;
        this.store = store;
        this.object = object;
    }

    public PairContinuation(ParseObject object, OfflineStore store) {
        this.kind = 1;
        this.object = object;
        this.store = store;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.fetchObject(this.store, this.object, task);
            default:
                ParseObject object = this.object;
                return ParseObject.pinInStore(this.store, object, task);
        }
    }
}
