package analytics;

/** Stand-in for the analytics library's hit builder (0 screen view, 1 event) under the name the gallery screens use. */
public class TrackerEventBuilder extends app.stats.EventBuilder {
    public TrackerEventBuilder(int kind) {
        super(kind);
    }
}
