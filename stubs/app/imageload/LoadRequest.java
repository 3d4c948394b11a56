package app.imageload;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the image-loading library's request builder under the name the detail screen uses. */
public class LoadRequest extends PlainImageRequest {
    public LoadRequest(ImageLoader loader, LoadManager manager, Class resourceClass, Context context) {
        super(resourceClass, context);
    }

    public LoadRequest apply(Object requestOptions) {
        this.options = requestOptions;
        return this;
    }

    public void into(ImageView view) {
        loadInto(view);
    }
}
