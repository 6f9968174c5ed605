/*
 * Holds three slots and a kind code and, after the previous task completes, casts them for one of
 * three handlers. These delete a LinkedList of objects from the offline store in a database,
 * insert ContentValues into a table, or sign up a user with an operation set and a String.
 */
package com.parse;

import android.content.ContentValues;

import bolts.Continuation;
import bolts.Task;

import java.util.LinkedList;

public final class UserOperationContinuation implements Continuation {
    public final Object extra;
    public final Object target;
    public final Object value;
    public final int kind;

    public UserOperationContinuation(Object target, Object value, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Always builds kind 1. It stores the database in extra, the table name in target and the
     * values in value, which is where then reads them.
     */
    public UserOperationContinuation(ParseSQLiteDatabase database, String table, ContentValues contentValues) {
        this.kind = 1;
        this.extra = database;
        this.target = table;
        this.value = contentValues;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.deleteObjects((OfflineStore) this.target, (LinkedList) this.value, (ParseSQLiteDatabase) this.extra, task);
            case 1:
                return ParseSQLiteDatabase.runInsert((ParseSQLiteDatabase) this.extra, (String) this.target, (ContentValues) this.value, task);
            // Any kind other than 0 or 1 needs a ParseUser, a ParseOperationSet and a String in
            // target, value and extra.
            default:
                return ParseUser.signUpWithOperations((ParseUser) this.target, (ParseOperationSet) this.value, (String) this.extra, task);
        }
    }
}
