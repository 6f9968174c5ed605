/*
 * Bundles three general slots with a kind code and, when the task completes, casts them to the
 * types one of three handlers needs. Kind 0 loads a result object from the offline store through a
 * capture and a database. Kind 1 passes an eventually pin and its operation set to the pinning
 * queue. Every other kind completes a named delete through a completion source.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public final class EventuallyPinContinuation implements Continuation {
    public final Object target;
    public final Object value;
    public final Object extra;
    /**
     * Fixed at construction. Choosing a kind also fixes how target, value and extra are cast, so
     * objects of other types fail only when the task completes.
     */
    public final int kind;

    public EventuallyPinContinuation(Object target, Object value, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                OfflineStore store = (OfflineStore) this.target;
                Capture resultObject = (Capture) this.value;
                ParseSQLiteDatabase db = (ParseSQLiteDatabase) this.extra;
                return OfflineStore.loadResultObject(store, resultObject, db, task);
            case 1:
                ParsePinningEventuallyQueue queue = (ParsePinningEventuallyQueue) this.target;
                EventuallyPin pin = (EventuallyPin) this.value;
                ParseOperationSet operationSet = (ParseOperationSet) this.extra;
                return ParsePinningEventuallyQueue.handleOperationSet(queue, pin, operationSet, task);
            default:
                ParsePinningEventuallyQueue queue2 = (ParsePinningEventuallyQueue) this.target;
                String name = (String) this.value;
                TaskCompletionSource deleteTcs = (TaskCompletionSource) this.extra;
                return ParsePinningEventuallyQueue.completeDelete(queue2, name, deleteTcs, task);
        }
    }
}
