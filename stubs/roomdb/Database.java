/** Stand-in for Room's RoomDatabase over a plain SQLiteDatabase. */
package roomdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public void assertNotMainThread() {
        // Always throws on the main thread, while Room skips this when allowMainThreadQueries was
        // set.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public Cursor query(RoomQuery query) {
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
