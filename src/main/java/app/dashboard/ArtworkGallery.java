package app.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The dashboard's horizontal thumbnail strip. */
public final class ArtworkGallery extends Gallery {

    public ArtworkGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Brings the item at pos to the centre. */
    public final void highlightItem(int pos) {
        setSelection(pos, true);
    }
}
