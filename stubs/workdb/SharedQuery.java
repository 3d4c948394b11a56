/** Stand-in for the Room shared statement that deletes a SystemIdInfo row by work spec id. */
package workdb;

public final class SharedQuery extends roomdb.SharedStatement {
    public SharedQuery(Object owner, roomdb.Database database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
