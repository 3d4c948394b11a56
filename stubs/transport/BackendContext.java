/** Stand-in for datatransport's TransportContext value: backend name, extras and priority. */
package transport;

public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final app.encoding.DeliveryPriority priority;

    public BackendContext(String backendName, byte[] extras, app.encoding.DeliveryPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
