package request;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the image library's request options (renamed): decode options set by key. */
public class ImageOptions {
    public final Map<Object, Object> options = new HashMap<>();

    public ImageOptions set(Object option, Object value) {
        this.options.put(option, value);
        return this;
    }
}
