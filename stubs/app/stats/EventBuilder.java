package app.stats;

import java.util.Map;

/** Stand-in for the analytics library's hit builder (0 screen view, 1 event) under the name the detail screen uses. */
public class EventBuilder extends d6.c_2 {
    public EventBuilder(int kind) {
        super(kind);
    }

    public EventBuilder set(String key, String value) {
        b(key, value);
        return this;
    }

    public EventBuilder setValue(long value) {
        c(value);
        return this;
    }

    public Map<String, String> build() {
        return a();
    }
}
