package n8;

/** Stand-in for the measurement SDK's OnEventListener. */
public interface EventListener {
    void onEvent(String origin, String name, android.os.Bundle params, long timestamp);
}
