package r5;

/** Stand-in for the ads SDK's holder of its timing statistics. */
public final class StatsHolder {
    public final Stats stats;

    public interface Stats {
        void recordTiming(int id, long elapsed);

        void recordEvent(int id, long elapsed, Object a, Object b, String name);
    }

    public StatsHolder(Stats stats) {
        this.stats = stats;
    }
}
