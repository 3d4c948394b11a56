package m6;

/** Stand-in for the measurement SDK's clock. */
public interface ClockProvider {
}
