package imageload;

import android.content.Context;
import android.widget.ImageView;

import app.imageload.PlainImageRequest;

/** Stand-in for the image-loading library's request builder under the name the related gallery uses (no transition is played). */
public class ImageRequestBuilder extends PlainImageRequest {
    public ImageRequestBuilder(ImageService service, ImageRequestManager manager, Class resourceClass, Context context) {
        super(resourceClass, context);
    }

    public ImageRequestBuilder transition(Object transitionOptions) {
        return this;
    }

    /**
     * Copies only the model, its flag and the options, while Glide's clone also copies request
     * state such as listeners and thumbnails.
     */
    public ImageRequestBuilder copy() {
        ImageRequestBuilder copy = new ImageRequestBuilder(null, null, resourceClass, context);
        copy.model = model;
        copy.isModelSet = isModelSet;
        copy.options = options;
        return copy;
    }

    public ImageRequestBuilder apply(Object requestOptions) {
        this.options = requestOptions;
        return this;
    }

    public void into(ImageView view) {
        loadInto(view);
    }
}
