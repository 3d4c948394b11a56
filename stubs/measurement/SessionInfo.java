/** Stand-in for the measurement conditional-user-property parcel (creator type 21). */
package measurement;

public final class SessionInfo {
    public SessionInfo(String packageName, String origin, MetricValue userProperty, long creationTimestamp, boolean active, String triggerEventName, EventData timedOutEvent, long triggerTimeout, EventData triggeredEvent, long timeToLive, EventData expiredEvent) {
    }
}
