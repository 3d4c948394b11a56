/** Stand-in for Room's RoomSQLiteQuery: SQL text with its bound arguments. */
package roomdb;

public final class RoomQuery {
    public final String sql;
    public final String[] args;

    private RoomQuery(int count, String sql) {
        this.sql = sql;
        this.args = new String[count];
    }

    /**
     * Unlike Room's, acquire pools nothing and always builds anew.
     */
    public static RoomQuery acquire(int count, String sql) {
        return new RoomQuery(count, sql);
    }

    public void bindNull(int index) {
        this.args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        this.args[index - 1] = value;
    }

    public void release() {
    }
}
