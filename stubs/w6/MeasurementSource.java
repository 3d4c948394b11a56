package w6;

import java.util.Map;

/** Stand-in for the measurement SDK's network-request callback. */
public interface MeasurementSource {
    void onRequestComplete(String url, int status, Throwable error, byte[] body, Map headers);
}
