/** Stand-in for the SupportSQLiteStatement of Room: a compiled statement over SQLiteStatement. */
package sqlstatement;

import android.database.sqlite.SQLiteStatement;

/**
 * A final class that wraps SQLiteStatement, unlike SupportSQLiteStatement, which is an interface.
 */
public final class Statement {
    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        this.statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        this.statement.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        this.statement.bindLong(index, value);
    }

    public void execute() {
        this.statement.execute();
    }

    public long executeInsert() {
        return this.statement.executeInsert();
    }
}
