package app.dispatch;

/** Stand-in for the analytics SDK's lifecycle states. */
public enum LifecycleState {
    FOREGROUND, BACKGROUND
}
