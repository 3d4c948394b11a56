/** Stand-in for datatransport's SchedulerConfig.ConfigValue: delta, maximum delay and flags. */
package scheduling;

import java.util.Set;

public final class ScheduleConfig {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set flags;

    public ScheduleConfig(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
