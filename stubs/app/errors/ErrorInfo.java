package app.errors;

/** Stand-in for the image loader's failure reason. */
public class ErrorInfo {
    public final Throwable cause;

    public ErrorInfo(Throwable cause) {
        this.cause = cause;
    }
}
