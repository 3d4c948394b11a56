/** Stand-in for Room's EntityInsertionAdapter. */
package roomdb;

public abstract class InsertAdapter extends SharedStatement {
    public InsertAdapter(Database database) {
        super(database);
    }

    public abstract void bind(sqlstatement.Statement statement, Object entity);

    public final void insert(Object entity) {
        sqlstatement.Statement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
