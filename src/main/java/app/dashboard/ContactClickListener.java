package app.dashboard;

import android.view.View;

import com.velvoria.cynoren.main_dashboard;

import store.ArtworkInfo;

/**
 * Contact button listener of the dashboard; kind picks the subject. Kind 6: the living-artist
 * description dialog, which asks about the artwork shown (title, and date when known).
 */
public final class ContactClickListener implements View.OnClickListener {
    public final main_dashboard dashboard;
    public final int kind;

    public ContactClickListener(main_dashboard dashboard, int kind) {
        this.dashboard = dashboard;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 6: {
                String subject = "";
                ArtworkInfo artwork = dashboard.artistItem == null ? null : dashboard.artistItem.artwork;
                if (artwork != null && !artwork.title.equals("") && !artwork.title.equals("?")) {
                    subject = artwork.title;
                    if (!artwork.date.equals("") && !artwork.date.equals("?")) {
                        subject = subject + ", " + artwork.date;
                    }
                }
                dashboard.contactArtist(subject, "contact_artist_description");
                return;
            }
            default:
                dashboard.contactArtist("", "contact_artist");
        }
    }
}
