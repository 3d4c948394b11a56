package app.adsupport;

/** Stand-in for the ads SDK's load-result callback. */
public interface LoadCallback {
    void onResult(Object result);
}
