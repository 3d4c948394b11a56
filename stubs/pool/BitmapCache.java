/** Stand-in for Glide's BitmapPool: the type the transcoder's holder carries. */
package pool;

public interface BitmapCache {
}
