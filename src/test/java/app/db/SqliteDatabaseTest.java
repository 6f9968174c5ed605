package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SqliteDatabaseTest {
    @Test
    public void queryArgumentsReachTheStatementThroughTheProgram() throws Exception {
        SupportSQLiteDatabase db = new SqliteDatabase(SQLiteDatabase.create(null));
        db.execSQL("CREATE TABLE item (name TEXT, size INTEGER)");
        ContentValues values = new ContentValues();
        values.put("name", "a");
        values.put("size", 2);
        db.insert("item", SQLiteDatabase.CONFLICT_NONE, values);
        values.put("name", "b");
        values.put("size", 5);
        db.insert("item", SQLiteDatabase.CONFLICT_NONE, values);

        Cursor cursor = db.query(new SimpleSQLiteQuery("SELECT name FROM item WHERE size > ?", new Object[] {3}));
        assertTrue(cursor.moveToFirst());
        assertEquals("b", cursor.getString(0));
        assertFalse(cursor.moveToNext());
        cursor.close();
        db.close();
    }

    @Test
    public void transactionWithoutSuccessRollsBack() throws Exception {
        SupportSQLiteDatabase db = new SqliteDatabase(SQLiteDatabase.create(null));
        db.execSQL("CREATE TABLE item (name TEXT)");
        db.beginTransaction();
        db.execSQL("INSERT INTO item VALUES ('x')");
        db.endTransaction();

        Cursor cursor = db.query("SELECT COUNT(*) FROM item");
        assertTrue(cursor.moveToFirst());
        assertEquals(0, cursor.getInt(0));
        cursor.close();
        db.close();
    }
}
