package w6;

import android.os.Bundle;

/** Stand-in for the measurement SDK's core (config, clock and the internal event logger). */
public abstract class MeasurementCore {
    public Object config;

    public abstract Object getDelegate();

    public abstract void logEventInternal(String origin, String name, Bundle params, boolean a, boolean b, long timestamp);
}
