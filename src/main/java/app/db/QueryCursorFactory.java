/*
 * Builds a plain SQLiteCursor for each raw query, but first passes the compiled query, wrapped as
 * a SqliteProgram, to the stored SupportSQLiteQuery.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final SupportSQLiteQuery queryCallback;

    public QueryCursorFactory(SupportSQLiteQuery queryCallback) {
        this.queryCallback = queryCallback;
    }

    /**
     * See {@link SQLiteDatabase.CursorFactory#newCursor(SQLiteDatabase, SQLiteCursorDriver, String, SQLiteQuery)}
     */
    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Runs each time the driver creates a cursor, before the SQLiteCursor exists, so the query
        // object sees the program before any row is read.
        queryCallback.bindTo(new SqliteProgram(query));
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
