package w6;

import java.util.Map;

/** Stand-in for the measurement SDK's network-result receiver. */
public interface LogSink {
    void log(String url, int status, Throwable error, byte[] body, Map headers);
}
