/** Stand-in for SupportSQLiteOpenHelper. */
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public interface OpenHelper {
    /**
     * Returns the framework SQLiteDatabase, unlike SupportSQLiteOpenHelper, whose
     * getWritableDatabase returns a SupportSQLiteDatabase.
     */
    SQLiteDatabase getWritableDatabase();
}
