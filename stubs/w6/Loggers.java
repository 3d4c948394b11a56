package w6;

import android.util.Log;

/** Stand-in for the measurement SDK's set of log writers. */
public final class Loggers {
    public final LogWriter core = new LogWriter(Log.ERROR);
    public final LogWriter primaryFull = new LogWriter(Log.WARN);
    public final LogWriter primaryLite = new LogWriter(Log.WARN);
    public final LogWriter primaryDefault = new LogWriter(Log.WARN);
    public final LogWriter secondaryFull = new LogWriter(Log.INFO);
    public final LogWriter secondaryLite = new LogWriter(Log.INFO);
    public final LogWriter secondaryDefault = new LogWriter(Log.INFO);
    public final LogWriter tertiary = new LogWriter(Log.DEBUG);
    public final LogWriter fallback = new LogWriter(Log.VERBOSE);
}
