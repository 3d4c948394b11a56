/** Stand-in for Room's RoomDatabase over a plain SQLiteDatabase. */
package roomdb;

public class Database {
    public final android.database.sqlite.SQLiteDatabase db;

    public Database(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void assertNotMainThread() {
        if (android.os.Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public android.database.Cursor query(RoomQuery query) {
        return this.db.rawQuery(query.sql, query.args);
    }

    public sqlstatement.Statement compileStatement(String sql) {
        return new sqlstatement.Statement(this.db.compileStatement(sql));
    }

    public void beginTransaction() {
        this.db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.db.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.db.endTransaction();
    }
}
