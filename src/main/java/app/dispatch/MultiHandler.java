package app.dispatch;

import android.graphics.Bitmap;
import android.view.View;

import app.dashboard.GridItemViewHolder;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image-loading listener shared by several adapters; kind picks the role. Kind 15: the frequency
 * pager (first = ImagePagerAdapter, second = ItemHolder), the loader shows the image itself.
 * Kind 17: the dashboard artwork grid (first = ArtworkGridAdapter, second = GridItemViewHolder),
 * loadImage only decodes the local file, so the bitmap is put into the cell here.
 */
public final class MultiHandler extends SimpleImageLoadingListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        switch (this.kind) {
            case 17:
                if (loadedImage != null) {
                    ((GridItemViewHolder) this.second).image.setImageBitmap(loadedImage);
                }
                return;
            default:
                return;
        }
    }
}
