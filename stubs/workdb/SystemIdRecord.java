/** Stand-in for WorkManager's SystemIdInfo row (work_spec_id, system_id). */
package workdb;

public final class SystemIdRecord {
    public final int systemId;
    public final String workSpecId;

    public SystemIdRecord(int systemId, String workSpecId) {
        this.systemId = systemId;
        this.workSpecId = workSpecId;
    }
}
