/*
 * Reports slideshow page changes. Each onPageSelected records a page_selected event through the
 * activity's trackEvent and, when the sendStats preference is true or unset, logs a Firebase
 * SELECT_CONTENT event whose item id is the title at that page. The scroll callbacks do nothing.
 */
package app.ui;

import android.os.Bundle;

import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.main.main_slideshow;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import androidx.viewpager.widget.ViewPager;

/**
 * Listener de changement de page pour analytics
 * (callback onPageSelected seulement)
 */
public final class PageAnalyticsListener
        implements ViewPager.OnPageChangeListener {

    /** Reference au SlideshowPagerAdapter. */
    public final SlideshowPagerAdapter owner;


    public PageAnalyticsListener(SlideshowPagerAdapter outer) {
        super();
        owner = outer;
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        SlideshowPagerAdapter t = owner;
        t.activity.trackEvent(1, "page_selected", "slideshow", "slideshow_onPageSelected");
        main_slideshow activity = t.activity;
        if (activity.preferences.getBoolean("sendStats", true)) {
            // Any exception while building or logging the event is caught, so it does not reach
            // the pager.
            try {
                String title = "";
                if (activity.titleVars != null && activity.titleVars.length > 0) {
                    // A position past the end falls back to the first title, and a null or empty
                    // array sends an empty id; with 3 titles, position 5 reports titleVars[0].
                    title = activity.titleVars[position < activity.titleVars.length ? position : 0];
                }
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "main_slideshow");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "view_image");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, title);
                FirebaseAnalytics mFirebaseAnalytics =
                        FirebaseAnalytics.getInstance(MainApplication.instance);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            } catch (Exception e) {
                File logFile = ArtAppUtils.logFile;
            }
        }
    }

    @Override
    public final void onPageScrolled(int i, float positionOffset, int offsetPixels) {
    }
}
