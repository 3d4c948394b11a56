/** Stand-in for the receiver of forwarded measurement events. */
package events;

public interface EventTarget {
    void onEvent(String origin, String name, android.os.Bundle params, long timestamp);
}
