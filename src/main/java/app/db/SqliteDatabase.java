/*
 * Adapts a platform SQLiteDatabase to SupportSQLiteDatabase and forwards transaction, exec and
 * close calls unchanged. A query goes through a SupportSQLiteQuery, whose getSql() supplies the SQL.
 * A QueryCursorFactory hands the compiled query, wrapped as a SqliteProgram, to that object's
 * bindTo method before the cursor is built.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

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

    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(db.compileStatement(sql));
    }

    public void beginTransactionNonExclusive() {
        db.beginTransactionNonExclusive();
    }

    public void beginTransactionWithListener(SQLiteTransactionListener listener) {
        db.beginTransactionWithListener(listener);
    }

    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        db.beginTransactionWithListenerNonExclusive(listener);
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public boolean isDbLockedByCurrentThread() {
        return db.isDbLockedByCurrentThread();
    }

    public boolean yieldIfContendedSafely() {
        return db.yieldIfContendedSafely();
    }

    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return db.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    public int getVersion() {
        return db.getVersion();
    }

    public void setVersion(int version) {
        db.setVersion(version);
    }

    public long getMaximumSize() {
        return db.getMaximumSize();
    }

    public long setMaximumSize(long numBytes) {
        return db.setMaximumSize(numBytes);
    }

    public long getPageSize() {
        return db.getPageSize();
    }

    public void setPageSize(long numBytes) {
        db.setPageSize(numBytes);
    }

    public Cursor query(String query, Object[] bindArgs) {
        return query(new SimpleSQLiteQuery(query, bindArgs));
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        return query(query);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException {
        return db.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    public int delete(String table, String whereClause, Object[] whereArgs) {
        String[] args = null;
        if (whereArgs != null) {
            args = new String[whereArgs.length];
            for (int i = 0; i < whereArgs.length; i++) {
                args[i] = whereArgs[i] == null ? null : String.valueOf(whereArgs[i]);
            }
        }
        return db.delete(table, whereClause, args);
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        String[] args = null;
        if (whereArgs != null) {
            args = new String[whereArgs.length];
            for (int i = 0; i < whereArgs.length; i++) {
                args[i] = whereArgs[i] == null ? null : String.valueOf(whereArgs[i]);
            }
        }
        return db.updateWithOnConflict(table, values, whereClause, args, conflictAlgorithm);
    }

    public void execSQL(String sql) throws SQLException {
        execSql(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        db.execSQL(sql, bindArgs);
    }

    public boolean isReadOnly() {
        return db.isReadOnly();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public boolean needUpgrade(int newVersion) {
        return db.needUpgrade(newVersion);
    }

    public String getPath() {
        return db.getPath();
    }

    public void setLocale(Locale locale) {
        db.setLocale(locale);
    }

    public void setMaxSqlCacheSize(int cacheSize) {
        db.setMaxSqlCacheSize(cacheSize);
    }

    public void setForeignKeyConstraintsEnabled(boolean enabled) {
        db.setForeignKeyConstraintsEnabled(enabled);
    }

    public boolean enableWriteAheadLogging() {
        return db.enableWriteAheadLogging();
    }

    public void disableWriteAheadLogging() {
        db.disableWriteAheadLogging();
    }

    public boolean isWriteAheadLoggingEnabled() {
        return db.isWriteAheadLoggingEnabled();
    }

    public List<Pair<String, String>> getAttachedDbs() {
        return db.getAttachedDbs();
    }

    public boolean isDatabaseIntegrityOk() {
        return db.isDatabaseIntegrityOk();
    }
}
