package app.errors;

/** Stand-in for the image loader's failure reason. */
public class ErrorInfo {
    public ErrorInfo(Throwable cause) {
    }
}
