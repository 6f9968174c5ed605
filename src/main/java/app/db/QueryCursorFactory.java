/*
 * Builds a plain SQLiteCursor for each raw query, but first passes the compiled query, wrapped as
 * a SqliteProgram, to the stored u0.c_2.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final u0.c_2 queryCallback;

    public QueryCursorFactory(u0.c_2 queryCallback) {
        this.queryCallback = queryCallback;
    }

    /**
     * See {@link SQLiteDatabase.CursorFactory#newCursor(SQLiteDatabase, SQLiteCursorDriver, String, SQLiteQuery)}
     */
    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Runs each time the driver creates a cursor, before the SQLiteCursor exists, so the query
        // object sees the program before any row is read.
        queryCallback.a(new SqliteProgram(query));
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
