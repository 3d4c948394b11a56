/** Stand-in for a play-services parcel carrying an error code and message (creator type 1). */
package error;

public final class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
