/** Stand-in for the SupportSQLiteStatement of Room: a compiled statement over SQLiteStatement. */
package sqlstatement;

public final class Statement {
    public final android.database.sqlite.SQLiteStatement statement;

    public Statement(android.database.sqlite.SQLiteStatement statement) {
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

    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
