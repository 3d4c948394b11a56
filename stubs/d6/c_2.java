package d6;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics library's (obfuscated) hit builders: kind 0 builds a screen view,
 * kind 1 an event; keys are the "&"-prefixed hit parameters.
 */
public class c_2 {
    public final Map<String, String> params = new HashMap<>();

    public c_2(int kind) {
        this.params.put("&t", kind == 0 ? "screenview" : "event");
    }

    /** Sets one hit parameter. */
    public c_2 b(String key, String value) {
        if (key != null) {
            this.params.put(key, value);
        }
        return this;
    }

    /** Sets the event value. */
    public c_2 c(long value) {
        this.params.put("&ev", Long.toString(value));
        return this;
    }

    /** The finished hit. */
    public Map<String, String> a() {
        return new HashMap<>(this.params);
    }
}
