/** Stand-in for the measurement conditional-user-property parcel (creator type 21). */
package measurement;

public final class SessionInfo {
    public final String packageName;
    public final String origin;
    public final MetricValue userProperty;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final EventData timedOutEvent;
    public final long triggerTimeout;
    public final EventData triggeredEvent;
    public final long timeToLive;
    public final EventData expiredEvent;

    public SessionInfo(String packageName, String origin, MetricValue userProperty, long creationTimestamp, boolean active, String triggerEventName, EventData timedOutEvent, long triggerTimeout, EventData triggeredEvent, long timeToLive, EventData expiredEvent) {
        this.packageName = packageName;
        this.origin = origin;
        this.userProperty = userProperty;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
