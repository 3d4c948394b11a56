package app.dispatch;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener shared by several screens; kind picks the role. Kind 2: the slideshow's banner
 * (SlideshowRunnable), which only logs what the ad does.
 */
public final class c3_2 extends AdListener {
    public final int kind;

    public c3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("Ads", "Ad " + kind + " failed to load: " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        Log.d("Ads", "Ad " + kind + " loaded");
    }
}
