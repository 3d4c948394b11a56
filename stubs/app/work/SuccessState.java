package app.work;

import app.compat.ActionBarBase;

/** Stand-in for the work library's Operation.State.SUCCESS. */
public class SuccessState extends ActionBarBase {
    public SuccessState() {
        super("SUCCESS");
    }
}
