package process;

/** Stand-in for the sessions library's process details: pid, importance, name, default flag. */
public final class ProcessInfo {
    public final int pid;

    public ProcessInfo(int pid, int importance, String processName, boolean isDefaultProcess) {
        this.pid = pid;
    }
}
