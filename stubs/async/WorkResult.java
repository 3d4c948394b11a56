/** Stand-in for the Tasks API Task: a result or an error, once complete. */
package async;

public class WorkResult {
    public volatile boolean complete;
    public volatile Exception error;

    public void setResult(Object value) {
        this.complete = true;
    }

    public void setError(Exception e) {
        this.error = e;
        this.complete = true;
    }
}
