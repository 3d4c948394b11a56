package w2;

import android.content.Context;
import android.widget.ImageView;

import app.imageload.PlainImageRequest;

/**
 * Stand-in for the image-loading library's request builder, obfuscated name used by the overview
 * grid: Y model, a0 model set, r transition (not played), v apply options, l clone, x into view.
 */
public class h_2 extends PlainImageRequest {
    public Object Y;
    public boolean a0;

    public h_2(b_2 loader, i_2 manager, Class resourceClass, Context context) {
        super(resourceClass, context);
    }

    public h_2 r(Object transitionOptions) {
        return this;
    }

    public h_2 v(Object requestOptions) {
        this.options = requestOptions;
        return this;
    }

    public h_2 l() {
        h_2 copy = new h_2(null, null, resourceClass, context);
        copy.Y = Y;
        copy.a0 = a0;
        copy.options = options;
        return copy;
    }

    public void x(ImageView view) {
        this.model = Y;
        this.modelSet = a0;
        loadInto(view);
    }
}
