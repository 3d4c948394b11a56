package app.dispatch;

/** Stand-in for the analytics SDK's JSON frame base. */
public class JsonFrame extends JsonEvent {
    // The same base as JsonEvent: kind, and toJson starting from an empty object.
    public JsonFrame(int kind) {
        super(kind);
    }
}
