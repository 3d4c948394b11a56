package app.tasks;

/** Stand-in for a library result listener with no members of its own. */
public interface ResultListener {
}
