/*
 * Carries three values and a kind code and, once the previous task completes, passes them to one
 * of three handlers. These read an object's JSON into a capture, save unsaved children through the
 * offline store, or save a ParseObject with its operation set and session token. The extra slot
 * holds a database for kinds 0 and 1 and a String for kind 2.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import java.util.List;

public final class ObjectOperationContinuation implements Continuation {
    public final Object target;
    public final Object value;
    public final Object extra;
    public final int kind;

    /**
     * The third parameter is declared as a database, so this constructor suits kinds 0 and 1; kind
     * 2 comes from the constructor below.
     */
    public ObjectOperationContinuation(Object target, Object value, ParseSQLiteDatabase database, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = database;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                String key = (String) this.target;
                Capture objectResult = (Capture) this.value;
                ParseSQLiteDatabase db = (ParseSQLiteDatabase) this.extra;
                return OfflineStore.readObjectJson(key, objectResult, db, task);
            case 1:
                OfflineStore store = (OfflineStore) this.target;
                List unsavedChildren = (List) this.value;
                ParseSQLiteDatabase db2 = (ParseSQLiteDatabase) this.extra;
                return OfflineStore.saveUnsavedChildren(store, unsavedChildren, db2, task);
            default:
                ParseObject parseObject = (ParseObject) this.target;
                ParseOperationSet operations = (ParseOperationSet) this.value;
                String sessionToken = (String) this.extra;
                return ParseObject.saveWithOperations(parseObject, operations, sessionToken, task);
        }
    }

    /**
     * Always sets kind 2 and stores the session token in extra, where then casts it back to
     * String.
     */
    public ObjectOperationContinuation(ParseObject parseObject, ParseOperationSet operations, String sessionToken) {
        this.kind = 2;
        this.target = parseObject;
        this.value = operations;
        this.extra = sessionToken;
    }
}
