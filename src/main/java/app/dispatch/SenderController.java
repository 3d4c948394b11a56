/*
 * Holds the sender's configuration, a helper, a session target and a started flag, and subscribes
 * to app-state changes. It does this by registering a kind-0 StateCallback on the given
 * AppStateTracker.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SenderController extends ObservableService {
    public final TaggedHolder helper;
    public final SenderConfig config;
    public BitmapLoadTarget session = null;
    public final AtomicBoolean started =
        new AtomicBoolean(false);
    public final i2.ArtistItem handler;

    public SenderController(final AppStateTracker rg) {
        final StateListener callback = new StateCallback(this, 0);
        this.handler = new i2.ArtistItem(15);
        this.helper = new TaggedHolder(18);
        this.config = new SenderConfig();

        this.session = new BitmapLoadTarget();
        // Registration comes after all fields are set, because AppStateTracker at once schedules
        // delivery of its current state pair to the new callback.
        rg.addListener(callback);
    }

    @Override
    public final void addListener(final StateListener listener) {
        super.addListener(listener);
    }

}
