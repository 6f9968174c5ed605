/*
 * Forwards bind and close calls to the wrapped platform program unchanged, and the methods are
 * final so subclasses cannot alter them. Indexes follow SQLite's one-based parameter numbering.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Wrapper class for {@link android.database.sqlite.SQLiteProgram}, implementing the
 * specified low-level operations.
 */
public class SqliteProgram implements SupportSQLiteProgram {

    public final SQLiteProgram program;

    public SqliteProgram(final SQLiteProgram delegate) {
        this.program = delegate;
    }

    /**
     * The platform rejects a null array here; bindNull is the way to bind SQL NULL.
     */
    public final void bindBlob(int index, byte[] blob) {
        program.bindBlob(index, blob);
    }

    public final void bindLong(int index, long l) {
        program.bindLong(index, l);
    }

    /**
     * Closes the underlying program; the wrapper keeps no state of its own.
     */
    @Override
    public final void close() {
        program.close();
    }

    public final void bindNull(int index) {
        program.bindNull(index);
    }

    /**
     * The platform rejects a null string here as well, so nulls go through bindNull.
     */
    public final void bindString(int index, String s) {
        program.bindString(index, s);
    }

    public final void bindDouble(int index, double d) {
        program.bindDouble(index, d);
    }

    public final void clearBindings() {
        program.clearBindings();
    }
}
