package androidx.activity;

import android.content.Intent;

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
