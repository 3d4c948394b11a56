package w6;

import i0.LoggerSource;

/** Stand-in for the measurement SDK's context object that owns the log writers. */
public class MeasurementContext implements LoggerSource {
    public final Loggers loggers = new Loggers();

    public Loggers getLoggers() {
        return loggers;
    }
}
