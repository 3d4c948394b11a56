/** Stand-in for a play-services parcel carrying an error code and message (creator type 1). */
package error;

public final class ErrorInfo {
    public ErrorInfo(int code, String message) {
    }
}
