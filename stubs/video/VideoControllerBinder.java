/** Stand-in for the ads SDK's remote video controller interface. */
package video;

import android.os.RemoteException;

public interface VideoControllerBinder {
    void setLifecycleCallbacks(LifecycleCallbacksWrapper callbacks) throws RemoteException;
}
