package androidx.activity;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.splash_activity;

/** Runnables posted by the app's screens, told apart by kind. */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public i_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19:
                // The gallery's banner refresh: loads a new ad into its ad view.
                app.ui.MainOverviewFragment.refreshAd((app.ui.MainOverviewFragment) owner);
                return;
            case 16:
                // The detail view's banner refresh after an artwork has loaded.
                app.ui.DetailFragment.reloadAd((app.ui.DetailFragment) owner);
                return;
            case 18:
                // The find game's banner, posted once the screen has opened.
                ((main_find_game) owner).adView.loadAd(new AdRequest.Builder().build());
                return;
            case 20:
                // The sketch screen's banner, posted by updateAdVisibility.
                ((main_sketch) owner).adView.loadAd(new AdRequest.Builder().build());
                return;
            case 17:
            case 22:
                // A labels field gained or lost focus: show or hide the soft keyboard.
                ((app.ui.FocusChangeListener) owner).updateKeyboard();
                return;
            case 23: {
                // The splash screen's work is done: open the dashboard and close the splash.
                splash_activity splash = (splash_activity) owner;
                splash.startActivity(new Intent(splash, main_dashboard.class));
                splash.finish();
                return;
            }
        }
    }
}
