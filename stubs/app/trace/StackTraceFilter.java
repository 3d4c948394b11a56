/** Stand-in for Crashlytics' StackTraceTrimmingStrategy: returns a shorter copy of a stack trace. */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] frames);
}
