package w6;

/** Stand-in for the measurement SDK's log-level table (level n maps to writer type indexMap[n - 1]). */
public final class EventTypeMap {
    public static final int[] indexMap = {1, 2, 3, 4, 5};
}
