package app.ui;

import android.view.View;

/**
 * Long-click listener of the detail view's web view; kind 0 (DetailFragment) consumes the long
 * click, so the web view opens no text-selection menu over the artwork details.
 */
public final class WebViewOnClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;

    public WebViewOnClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
