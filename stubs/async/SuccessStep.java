/** Stand-in for the Tasks API SuccessContinuation. */
package async;

public interface SuccessStep {
    WorkResult processSettings(Object value);
}
