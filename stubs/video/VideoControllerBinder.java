/** Stand-in for the ads SDK's remote video controller interface. */
package video;

public interface VideoControllerBinder {
    void setLifecycleCallbacks(LifecycleCallbacksWrapper callbacks) throws android.os.RemoteException;
}
