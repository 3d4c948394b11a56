package app.work;

import app.compat.ActionBarBase;

/** Stand-in for the work library's Operation.State.FAILURE. */
public class FailureState extends ActionBarBase {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        super("FAILURE");
        this.throwable = throwable;
    }
}
