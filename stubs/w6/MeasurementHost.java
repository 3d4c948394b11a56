package w6;

import android.os.Bundle;

/** Stand-in for the measurement SDK's event logger interface. */
public interface MeasurementHost {
    void logEvent(String origin, String name, Bundle params);
}
