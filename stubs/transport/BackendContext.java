/** Stand-in for datatransport's TransportContext value: backend name, extras and priority. */
package transport;

public final class BackendContext {
    public BackendContext(String backendName, byte[] extras, app.encoding.DeliveryPriority priority) {
    }
}
