package hb;

import java.util.Locale;

/** Stand-in for the image loader's URI scheme. */
public enum StreamType {
    HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

    public final String scheme;

    StreamType(String scheme) {
        this.scheme = scheme;
    }

    public static StreamType parse(String uri) {
        if (uri != null) {
            for (StreamType type : values()) {
                if (type != UNKNOWN && uri.toLowerCase(Locale.US).startsWith(type.scheme + "://")) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
