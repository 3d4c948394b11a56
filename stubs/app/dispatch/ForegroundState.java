package app.dispatch;

/** Stand-in for the analytics SDK's app state. */
public enum ForegroundState {
    UNKNOWN, FOREGROUND, BACKGROUND
}
