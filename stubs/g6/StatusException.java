package g6;

/** Stand-in for the play-services ApiException (carries a status code). */
public class StatusException extends Exception {
    public final Status status;

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }

    public StatusException(int code) {
        super(String.valueOf(code));
        this.status = new Status(code);
    }
}
