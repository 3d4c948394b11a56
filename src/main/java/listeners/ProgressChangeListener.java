package listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Multi-role listener; kind picks the role. Kind 24: image-load listener of the dashboard's
 * frequency pager pages (ImagePagerAdapter), which fades a page's image in once it is shown.
 */
public final class ProgressChangeListener extends SimpleImageLoadingListener {
    public final int kind;
    public final Object owner;

    public ProgressChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (this.kind == 24 && view != null) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
            fadeIn.setDuration(500);
            view.startAnimation(fadeIn);
        }
    }
}
