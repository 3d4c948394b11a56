package a7;

/** Stand-in for the play-services OnCanceledListener. */
public interface CompleteListener {
    void onCanceled();
}
