package app.dispatch;

/** Stand-in for the analytics SDK's executor description. */
public class ExecutorSpec {
}
