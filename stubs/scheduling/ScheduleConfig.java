/** Stand-in for datatransport's SchedulerConfig.ConfigValue: delta, maximum delay and flags. */
package scheduling;

public final class ScheduleConfig {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final java.util.Set flags;

    public ScheduleConfig(Long delta, Long maxAllowedDelay, java.util.Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
