/** Multi-role holder: Glide data converters handed to its model-loader factories (kind picks the conversion, owner is the holder that built it), and kind 25, the sketch screen's palette listener. */
package app.delegate;

import android.app.Activity;
import android.graphics.Color;

import androidx.palette.graphics.Palette;

import com.velvoria.cynoren.R;

public final class u0_2 implements Palette.PaletteAsyncListener {
    public final int kind;
    public final Object owner;

    public u0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public u0_2(Object owner) {
        this(0, owner);
    }

    /** Kind 25: the sketch screen's bitmap effect tints its toolbar with the picture's vibrant colour. */
    @Override
    public void onGenerated(Palette palette) {
        if (kind == 25 && palette != null) {
            ((Activity) owner).findViewById(R.id.toolbar).setBackgroundColor(palette.getVibrantColor(Color.DKGRAY));
        }
    }
}
