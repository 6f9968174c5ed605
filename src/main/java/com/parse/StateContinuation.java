/*
 * Carries three slots and a kind code and, after the previous task completes, casts them for one
 * of three handlers. These unpin by name within a database through the offline store, encode an
 * object's JSON with a HashMap, or merge a ParseObject's state and operation set after a save.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Each field is a single array; adding or removing entries shifts the positions that readers of
 * the array rely on.
 */
public final class StateContinuation implements Continuation {
    public final Object target;
    public final Object value;
    public final Object extra;
    public final int kind;

    public StateContinuation(Object target, Object value, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.unpinByNameInDatabase((OfflineStore) this.target, (String) this.value, (ParseSQLiteDatabase) this.extra, task);
            case 1:
                return OfflineStore.encodeObjectJson((ParseObject) this.target, (JSONObject) this.value, (HashMap) this.extra, task);
            // Any kind other than 0 or 1 expects a ParseObject, a ParseObject.State and a
            // ParseOperationSet, in that order.
            default:
                return ParseObject.mergeAfterSave((ParseObject) this.target, (ParseObject.State) this.value, (ParseOperationSet) this.extra, task);
        }
    }
}
