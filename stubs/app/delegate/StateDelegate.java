/** Stand-in for a library view behaviour's "apply this state" entry point, run later by PostedCall kind 0. */
package app.delegate;

public interface StateDelegate {
    void applyState(int state);
}
