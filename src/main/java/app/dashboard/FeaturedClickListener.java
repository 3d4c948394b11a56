/*
 * Handles clicks on the dashboard's featured artwork controls, with the action code choosing the
 * behaviour. Action 0 opens the current featured image in the pager. Action 1 steps the featured
 * index forward and any other code steps it back, both wrapping around and rebuilding the choices.
 * All of them work on featuredIndex of the activity reached through the holder, so the index must
 * stay within featuredIds.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.main_pager;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.cynoren.util.ArtAppUtils;

import java.io.File;

import bundles.BundleFactory;

public final class FeaturedClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardHolder host;

    public FeaturedClickListener(DashboardHolder host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Scales the tapped view up to 130% around its centre over 500 ms; the pager
                // starts without waiting for the animation to end.
                Animation anim = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(500L);
                anim.setInterpolator(new LinearInterpolator());
                v.startAnimation(anim);
                String path = (String) host.dashboard.featuredIds.get(host.dashboard.featuredIndex);
                host.dashboard.trackEvent(1L, "quiz", "dashboard_click", "main");
                main_dashboard dr = host.dashboard;
                // Analytics is sent only while the sendStats preference, true by default, is on; a
                // failed log call is swallowed so navigation still happens.
                boolean sendStats = dr.sharedPrefs.getBoolean("sendStats", true);
                if (sendStats) {
                    try {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MainApplication.instance);
                        Bundle bf = new Bundle();
                        bf.putString("item_name", "main_dashboard");
                        bf.putString("content_type", "view_image");
                        bf.putString("item_id", path);
                        analytics.logEvent("select_content", bf);
                    } catch (Exception e) {
                        File logDir = ArtAppUtils.artistsDir;
                    }
                }
                Intent intent = new Intent(dr, main_pager.class);
                Bundle extras = BundleFactory.createBundle("feature", "featured_artwork", "img_data_var", path);
                extras.putString("intent_from", "dashboard");
                intent.putExtras(extras);
                dr.startActivity(intent);
                break;
            }
            case 1: {
                main_dashboard dr = host.dashboard;
                // The modulo wraps the last index back to 0, for example index 4 of 5 items
                // becomes 0; featuredCount must be above zero.
                dr.featuredIndex = (dr.featuredIndex + 1) % dr.featuredCount;
                main_dashboard.setupQuizChoices(dr);
                break;
            }
            default: {
                // Steps back, wrapping from 0 to the last index, featuredCount - 1.
                host.dashboard.featuredIndex--;
                if (host.dashboard.featuredIndex < 0) {
                    host.dashboard.featuredIndex = host.dashboard.featuredCount - 1;
                }
                main_dashboard.setupQuizChoices(host.dashboard);
                break;
            }
        }
    }
}
