/** Stand-in for Glide's BitmapResource: holds a bitmap. */
package bitmaps;

import android.graphics.Bitmap;

public final class BitmapHolder implements resource.ResourceHolder {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Null for a null bitmap, as Glide does; the pool is not used. */
    public static BitmapHolder obtain(Bitmap bitmap, pool.BitmapCache pool) {
        return bitmap == null ? null : new BitmapHolder(bitmap);
    }

    @Override
    public Object get() {
        return this.bitmap;
    }
}
