/** Stand-in for Glide's GifDrawable (only its type is tested). */
package gif;

import android.graphics.drawable.Drawable;

public abstract class AnimatedGifDrawable extends Drawable {
}
