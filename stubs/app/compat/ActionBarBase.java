package app.compat;

/** Stand-in for the work library's Operation.State. */
public class ActionBarBase {
    public final String name;

    public ActionBarBase(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
