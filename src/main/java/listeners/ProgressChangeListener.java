package listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Multi-role listener; kind picks the role. Kind 24: image-load listener of the dashboard's
 * frequency pager pages (ImagePagerAdapter), which fades a page's image in once it is shown.
 */
public final class ProgressChangeListener implements ImageLoadingListener {
    public final int kind;
    public final Object owner;

    public ProgressChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (this.kind == 24 && view != null) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
            fadeIn.setDuration(500);
            view.startAnimation(fadeIn);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
