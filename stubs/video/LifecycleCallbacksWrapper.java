/** Stand-in for the ads SDK's binder wrapper around video lifecycle callbacks. */
package video;

public final class LifecycleCallbacksWrapper {
    public final com.google.android.gms.internal.ads.ra0 callbacks;

    public LifecycleCallbacksWrapper(com.google.android.gms.internal.ads.ra0 callbacks) {
        this.callbacks = callbacks;
    }
}
