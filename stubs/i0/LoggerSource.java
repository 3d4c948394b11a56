package i0;

import w6.Loggers;

/** Stand-in for the measurement SDK's source of log writers. */
public interface LoggerSource {
    Loggers getLoggers();
}
