/** Stand-in for Room's SharedSQLiteStatement: one compiled statement reused between calls. */
package roomdb;

public abstract class SharedStatement {
    public final Database database;
    private sqlstatement.Statement statement;
    private boolean inUse;

    public SharedStatement(Database database) {
        this.database = database;
    }

    public abstract String createQuery();

    /**
     * Skips the main-thread assertion that Room's acquire makes first.
     */
    public synchronized sqlstatement.Statement acquire() {
        if (this.inUse) {
            return this.database.compileStatement(createQuery());
        }
        this.inUse = true;
        if (this.statement == null) {
            this.statement = this.database.compileStatement(createQuery());
        }
        return this.statement;
    }

    public synchronized void release(sqlstatement.Statement used) {
        if (used == this.statement) {
            this.inUse = false;
        }
    }
}
