/** Stand-in for datatransport's SchedulerConfig.ConfigValue: delta, maximum delay and flags. */
package scheduling;

import java.util.Set;

public final class ScheduleConfig {
    public ScheduleConfig(Long delta, Long maxAllowedDelay, Set flags) {
    }
}
