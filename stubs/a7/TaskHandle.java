package a7;

/** Stand-in for the play-services Task. */
public interface TaskHandle {
    boolean isSuccessful();

    Exception getException();
}
