/** Stand-in for the ads SDK's binder wrapper around video lifecycle callbacks. */
package video;

public final class LifecycleCallbacksWrapper {
    public LifecycleCallbacksWrapper(com.google.android.gms.internal.ads.ra0 callbacks) {
    }
}
