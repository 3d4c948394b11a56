package imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.util.concurrent.Executor;

import app.imageload.ImageTarget;
import app.imageload.PlainImageRequest;

/** Stand-in for the image-loading library's request builder under the name the artwork load task uses. */
public class ImageRequestBuilder extends PlainImageRequest {
    public ImageRequestBuilder(ImageLoader loader, ImageRequestManager manager, Class resourceClass, Context context) {
        super(resourceClass, context);
    }

    public ImageRequestBuilder apply(Object requestOptions) {
        this.options = requestOptions;
        return this;
    }

    /** Loads and hands the result to target (listener is the same object or null) through executor. */
    public void intoTarget(ImageTarget target, Object listener, ImageRequestBuilder builder, Executor executor) {
        loadInto(target, executor);
    }

    public void intoView(ImageView view) {
        loadInto(view);
    }
}
