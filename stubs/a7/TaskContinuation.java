package a7;

/** Stand-in for the play-services Continuation. */
public interface TaskContinuation {
    Object apply(TaskHandle task);
}
