/** Stand-in for Glide's BitmapPool: takes back bitmaps for reuse. */
package pool;

public interface BitmapCache {
    void put(android.graphics.Bitmap bitmap);
}
