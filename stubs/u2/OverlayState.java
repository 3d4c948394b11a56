package u2;

import android.util.Log;

import java.util.Map;

/** Stand-in for the ads SDK's overlay tracking state. */
public final class OverlayState {
    public String lastUrl;
    public Object overlayRef;
    public boolean overlayOpen;

    public void track(String event) {
        Log.d("Ads", event + (lastUrl == null ? "" : " " + lastUrl));
    }

    public void trackWithParams(Map params, String event) {
        Log.d("Ads", event + " " + params);
    }
}
