/** Stand-in for Glide's GifDrawable (only its type is tested). */
package gif;

public abstract class AnimatedGifDrawable extends android.graphics.drawable.Drawable {
}
