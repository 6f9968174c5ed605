/*
 * Binds an offline store, an object and a database in typed fields, so no casts are needed. After
 * the previous task finishes, kind 0 fetches the object locally from the database and any other
 * kind saves it locally.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class OfflineStoreContinuation implements Continuation {
    public final OfflineStore store;
    public final ParseSQLiteDatabase database;
    public final ParseObject object;
    public final int kind;

    public OfflineStoreContinuation(OfflineStore store, ParseObject object, ParseSQLiteDatabase database, int kind) {
        this.kind = kind;
        this.store = store;
        this.object = object;
        this.database = database;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.fetchLocallyInDatabase(this.store, this.object, this.database, task);
            default:
                return OfflineStore.saveLocallyInDatabase(this.store, this.object, this.database, task);
        }
    }
}
