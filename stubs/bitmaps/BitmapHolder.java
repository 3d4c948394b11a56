/** Stand-in for Glide's BitmapResource: a bitmap that goes back to its pool when recycled. */
package bitmaps;

public final class BitmapHolder implements resource.ResourceHolder {
    public final android.graphics.Bitmap bitmap;
    public final pool.BitmapCache pool;

    public BitmapHolder(android.graphics.Bitmap bitmap, pool.BitmapCache pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** Null for a null bitmap, as Glide does. */
    public static BitmapHolder obtain(android.graphics.Bitmap bitmap, pool.BitmapCache pool) {
        return bitmap == null ? null : new BitmapHolder(bitmap, pool);
    }

    @Override
    public Object get() {
        return this.bitmap;
    }

    public void recycle() {
        this.pool.put(this.bitmap);
    }
}
