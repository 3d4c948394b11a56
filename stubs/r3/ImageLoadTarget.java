package r3;

import app.imageload.ImageTarget;

/** Stand-in for the image-loading library's custom target: onLoaded receives the loaded resource; a failure is dropped. */
public abstract class ImageLoadTarget implements ImageTarget {
    public abstract void onLoaded(Object resource);

    @Override
    public void onImageReady(Object resource) {
        onLoaded(resource);
    }

    @Override
    public void onImageFailed(Exception e) {
    }
}
