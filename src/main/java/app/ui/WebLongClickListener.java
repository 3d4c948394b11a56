package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Long-click on a list row; kind picks the role. Kind 2: a dashboard artist row opens a web search
 * for the artist's name.
 */
public final class WebLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;

    public WebLongClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (this.kind) {
            case 2: {
                Object tag = view.getTag();
                if (!(tag instanceof app.dashboard.ArtistViewHolder)) {
                    return false;
                }
                CharSequence name = ((app.dashboard.ArtistViewHolder) tag).name.getText();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(name.toString())));
                view.getContext().startActivity(intent);
                return true;
            }
            default:
                return false;
        }
    }
}
