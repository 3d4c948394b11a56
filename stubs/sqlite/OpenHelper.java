/** Stand-in for SupportSQLiteOpenHelper. */
package sqlite;

public interface OpenHelper {
    android.database.sqlite.SQLiteDatabase getWritableDatabase();
}
