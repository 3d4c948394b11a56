package a7;

/** Stand-in for the play-services OnFailureListener. */
public interface FailureListener {
    void onFailure(Exception error);
}
