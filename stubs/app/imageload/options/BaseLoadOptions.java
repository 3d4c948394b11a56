package app.imageload.options;

import java.util.HashMap;

/** Stand-in for the image-loading library's base request options: a map of option to value. */
public class BaseLoadOptions extends HashMap<Object, Object> {
    public BaseLoadOptions set(Object option, Object value) {
        put(option, value);
        return this;
    }
}
