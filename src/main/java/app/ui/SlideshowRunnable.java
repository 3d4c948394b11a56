package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.dispatch.c3_2;
import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.main.main_slideshow;

import java.io.File;



/**
 * Runnable slideshow
 * mode 0 = slideNextSlide, mode 1 = adRunnable
 */
public final class SlideshowRunnable
        implements Runnable {

    /** Reference au main_slideshow. */
    public final main_slideshow s;
    /** 0=slideNextSlide, 1=adRunnable */
    public final int kind;


    public SlideshowRunnable(main_slideshow as, int askd) {
        super();
        kind = askd;
        s = as;
    }


    /**
     * Kind 0 advances the slideshow unless started is set. Any other kind shows the ad views, and
     * only when adView exists.
     */
    @Override
    public final void run() {
        main_slideshow a = s;
        switch (kind) {
            case 0:
                if (a.started) return;
                a.trackEvent(1, "slideshow", "next", "slideshow_nextSlide");
                ViewPager viewPager = a.viewPager;
                int current = viewPager.getCurrentItem();
                // On the last title the pager wraps to item 0. Otherwise it moves on from the page
                // shown; with 5 titles and page 3 shown it passes 4.
                if (!(current == a.titleVars.length - 1)) {
                    viewPager.setCurrentItem(current + 1);
                } else {
                    viewPager.setCurrentItem(0);
                }
                break;
            default:
                if (a.adView != null) {
                    a.adView.setVisibility(View.VISIBLE);
                    a.adLayout.setVisibility(View.VISIBLE);
                    a.adView.setEnabled(true);
                    File logFile = ArtAppUtils.logFile;
                    final c3_2 listener = new c3_2(2);
                    a.adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                }
                break;
        }
    }
}
