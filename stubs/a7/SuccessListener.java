package a7;

/** Stand-in for the play-services OnSuccessListener. */
public interface SuccessListener {
    void onSuccess(Object result);
}
