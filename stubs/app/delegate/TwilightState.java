/** Stand-in for TwilightManager.TwilightState: the cached sunrise/sunset state. */
package app.delegate;

public final class TwilightState {
}
