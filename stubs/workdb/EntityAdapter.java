/** Stand-in for the Room insertion adapter of WorkManager's SystemIdInfo table. */
package workdb;

public final class EntityAdapter extends roomdb.InsertAdapter {
    public EntityAdapter(Object owner, roomdb.Database database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    public void bind(sqlstatement.Statement statement, Object entity) {
        SystemIdRecord record = (SystemIdRecord) entity;
        if (record.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, record.workSpecId);
        }
        statement.bindLong(2, record.systemId);
    }
}
