package app.dispatch;

/** Stand-in for the analytics SDK's status update. */
public class StatusUpdate {
}
