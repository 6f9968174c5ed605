/*
 * Adapts a platform SQLiteDatabase to SupportSQLiteDatabase and forwards transaction, exec and
 * close calls unchanged. A query goes through a SupportSQLiteQuery, whose getSql() supplies the SQL.
 * A QueryCursorFactory hands the compiled query, wrapped as a SqliteProgram, to that object's
 * bindTo method before the cursor is built.
 */
package app.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.IOException;

/**
 * Wrapper class for {@link android.database.sqlite.SQLiteDatabase}.
 *
 * This class purpose is to forward the low-level API methods to the
 * underlying {@code db} instance, and some additional conversion over
 * query logic.
 *
 * @see SqliteProgram
 */
public final class SqliteDatabase implements SupportSQLiteDatabase {

    /**
     * One shared empty array, passed as the positional arguments of every raw query.
     */
    public static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase db;

    public SqliteDatabase(final SQLiteDatabase delegate) {
        this.db = delegate;
    }

    /**
     * The platform commits only if setTransactionSuccessful is called before endTransaction;
     * otherwise endTransaction rolls back.
     */
    public void beginTransaction() {
        db.beginTransaction();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    @Override
    public void close() throws IOException {
        db.close();
    }

    public void execSql(String sql) throws SQLException {
        db.execSQL(sql);
    }

    public Cursor query(final String query) {
        // A plain SQL string is wrapped in SimpleSQLiteQuery so that both overloads take the same
        // factory path.
        return query(new SimpleSQLiteQuery(query));
    }

    public Cursor query(final SupportSQLiteQuery query) {
        SQLiteDatabase.CursorFactory cf = new QueryCursorFactory(query);
        final String finalSql = query.getSql();
        // Positional arguments are always empty, so any values have to reach the statement through
        // the program passed to the query's bindTo method.
        final String[] finalArgs = NO_ARGS;
        return db.rawQueryWithFactory(cf, finalSql, finalArgs, null);
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }
}
