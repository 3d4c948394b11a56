/*
 * Relays ad lifecycle callbacks to one screen, chosen by the type code fixed at construction: 0 is
 * DetailFragment, 1 main_find_game, 2 MainOverviewFragment, 3 main_sketch, 4 main_slideshow, and
 * main_dashboard is 5 or any other value in the load callbacks. Each callback switches on that
 * code and casts the stored target to the matching screen class, so the type and the object given
 * to the constructor must agree or the cast throws ClassCastException. A successful load reveals
 * the screen's ad area, a failed load on the overview or dashboard asks that screen for an
 * alternative ad, and a click records analytics events through the screen's tracking methods.
 */
package app.ui;

import android.view.View;

import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.main_dashboard;

import logging.ArtworkLog;
import app.cynoren.util.ArtAppUtils;

import java.io.File;

/**
 * Handles callbacks from ad views / ad providers
 */
public final class AdEventHandler extends com.google.android.gms.ads.AdListener {

    /**
     * Selects which screen class target is cast to in every callback, so it must describe the
     * object passed with it.
     */
    public final int type;
    /**
     * The screen that receives the callbacks; it is cast without any check, so its runtime class
     * must match type.
     */
    public final Object target;

    public AdEventHandler(int type, Object object) {
        super();
        this.type = type;
        this.target = object;
    }

    @Override
    public final void onAdFailedToLoad(int error) {
        // Only the overview (2) and the dashboard (default) act on a failure: when
        // ArtAppUtils.isFinalKeyAbsent() holds they call loadAlternativeAd(true) on the target;
        // the other types change no screen state.
        switch (type) {
        case 0:
            if (ArtAppUtils.isFinalKeyAbsent()) {
                boolean fromDeeplink = DetailFragment.fromDeeplink;
            }
            String.format("Ad failed to load with error code %s.", String.valueOf(error));
            break;
        case 1:
            if (ArtAppUtils.isFinalKeyAbsent()) {
                int mode = main_find_game.mode;
            }
            String.format("Ad failed to load with error code %s.", String.valueOf(error));
            break;
        // The overview falls back to its alternative ad here, inside the same isFinalKeyAbsent()
        // guard as the dashboard.
        case 2:
            if (ArtAppUtils.isFinalKeyAbsent()) {
                int mode = MainOverviewFragment.mode;
                ((MainOverviewFragment)target).loadAlternativeAd(true);
            }
            String.format("Ad failed to load with error code %s.", String.valueOf(error));
            break;
        case 3:
            if (ArtAppUtils.isFinalKeyAbsent()) {
                int mode = main_sketch.mode;
            }
            String.format("Ad failed to load with error code %s.", String.valueOf(error));
            break;
        case 4:
            if (ArtAppUtils.isFinalKeyAbsent()) {
                int mode = main_slideshow.mode;
            }
            String.format("Ad failed to load with error code %s.", String.valueOf(error));
            break;
        default:
            if (ArtAppUtils.isFinalKeyAbsent()) {
                ArtworkLog artworkLog = main_dashboard.billingClient;
                ((main_dashboard)target).loadAlternativeAd(true);
            }
            String.valueOf(error);
            break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Both the adView null check and isFinalKeyAbsent() must pass before the container and
        // view are made visible, so a target whose adView is null keeps its ad area hidden.
        switch (type) {
        case 0:
            if (((DetailFragment)target).adView != null && ArtAppUtils.isFinalKeyAbsent()) {
                ((DetailFragment)target).adLayout.setVisibility(View.VISIBLE);
                ((DetailFragment)target).adView.setVisibility(View.VISIBLE);
            }
            break;
        case 1: {
            File dir = ArtAppUtils.artistsDir;
            if (((main_find_game)target).adView != null && ArtAppUtils.isFinalKeyAbsent()) {
                ((main_find_game)target).adLayout.setVisibility(View.VISIBLE); // ad layout
                ((main_find_game)target).adView.setVisibility(View.VISIBLE);
            }
            break;
        }
        case 2: {
            File dir = ArtAppUtils.artistsDir;
            // The overview fragment exposes its ad area as adContainer, not adLayout like the
            // other screens.
            if (((MainOverviewFragment)target).adView != null && ArtAppUtils.isFinalKeyAbsent()) {
                ((MainOverviewFragment)target).adContainer.setVisibility(View.VISIBLE);
                ((MainOverviewFragment)target).adView.setVisibility(View.VISIBLE);
            }
            break;
        }
        case 3: {
            if (((main_sketch)target).adView != null && ArtAppUtils.isFinalKeyAbsent()) {
                ((main_sketch)target).adLayout.setVisibility(View.VISIBLE); // ad layout
                ((main_sketch)target).adView.setVisibility(View.VISIBLE);
            }
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        case 4: {
            File dir = ArtAppUtils.artistsDir;
            if (((main_slideshow)target).adView != null && ArtAppUtils.isFinalKeyAbsent()) {
                ((main_slideshow)target).adLayout.setVisibility(View.VISIBLE); // ad layout
                ((main_slideshow)target).adView.setVisibility(View.VISIBLE);
            }
            break;
        }
        default: {
            File dir = ArtAppUtils.artistsDir;
            if (((main_dashboard)target).adView != null && ArtAppUtils.isFinalKeyAbsent()) {
                ((main_dashboard)target).adLayout.setVisibility(View.VISIBLE); // ad layout
                ((main_dashboard)target).adView.setVisibility(View.VISIBLE);
            }
            // On the dashboard a null adView leads to a request for an alternative ad, so a load
            // callback without a banner view still triggers a fallback when isFinalKeyAbsent()
            // holds.
            if (((main_dashboard)target).adView == null && ArtAppUtils.isFinalKeyAbsent()) {
                ((main_dashboard)target).loadAlternativeAd(true);
            }
            break;
        }
        }
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClosed() {
        switch (type) {
        case 0:
            break;
        case 1: {
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        case 2: {
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        case 3: {
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        case 4: {
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        default: {
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        }
    }

    @Override
    public final void onAdOpened() {
        switch (type) {
        case 0:
            break;
        case 1: {
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        case 2: {
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        case 3: {
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        case 4: {
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        default: {
            File dir = ArtAppUtils.artistsDir;
            break;
        }
        }
    }

    @Override
    public final void onAdClicked() {
        // Each click sends two events with value 1L, one under category ads_admob and one under
        // ads; the label names the screen, with main_find_game, the overview and the slideshow
        // sharing adViewGallery.
        switch (type) {
        case 0:
            // The detail screen sends its ads_admob event through the static trackFragmentEvent,
            // whose value is the last argument, and its ads event through the instance trackEvent,
            // whose value is the first.
            DetailFragment.trackFragmentEvent((DetailFragment)target, "ads_admob", "clicked", "adViewDetail", 1L);
            ((DetailFragment)target).trackEvent(1L, "ads", "clicked", "adViewDetail");
            break;
        case 1:
            ((main_find_game)target).trackEvent(1L, "ads_admob", "clicked", "adViewGallery");
            ((main_find_game)target).trackEvent(1L, "ads", "clicked", "adViewGallery");
            break;
        case 2:
            ((MainOverviewFragment)target).trackEvent(1L, "ads_admob", "clicked", "adViewGallery");
            ((MainOverviewFragment)target).trackEvent(1L, "ads", "clicked", "adViewGallery");
            break;
        case 4:
            ((main_slideshow)target).trackEvent(1L, "ads_admob", "clicked", "adViewGallery");
            ((main_slideshow)target).trackEvent(1L, "ads", "clicked", "adViewGallery");
            break;
        // Here the dashboard is matched by type 5, whereas the load callbacks reach it through
        // default.
        case 5:
            ((main_dashboard)target).trackEvent(1L, "ads_admob", "clicked", "adViewMainDash");
            ((main_dashboard)target).trackEvent(1L, "ads", "clicked", "adViewMainDash");
            break;
        default:
            break;
        }
    }

}
