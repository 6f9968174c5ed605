/*
 * Keeps the same statement both as the inherited program and as a typed SQLiteStatement, so
 * binding goes through SqliteProgram and execution through statement.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

/**
 * Wrapper class for {@link android.database.sqlite.SQLiteStatement}, adding executeUpdateDelete().
 */
public final class SqliteStatement extends SqliteProgram {

    public final SQLiteStatement statement;

    public SqliteStatement(final SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    /**
     * The affected-row count returned by the platform is discarded.
     */
    public void executeUpdateDelete() {
        statement.executeUpdateDelete();
    }
}
