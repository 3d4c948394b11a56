package app.dispatch;

/** Stand-in for the analytics SDK's sender configuration. */
public final class SenderConfig {
    public boolean enabled;
    public String label = "";

    public void refresh() {
    }
}
