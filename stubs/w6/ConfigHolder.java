package w6;

/** Stand-in for the measurement SDK's readiness check. */
public class ConfigHolder {
    public boolean ready;

    public void throwIfNotReady() {
        if (!ready) {
            throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
