package a7;

/** Stand-in for the play-services Task implementation (result, failure or cancellation). */
public class TaskImpl implements TaskHandle {
    public boolean complete;
    public boolean canceled;
    public Exception exception;

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
