package app.imageload;

/** Stand-in for the image-loading library's Target/RequestListener pair: receives a loaded resource or the failure. */
public interface ImageTarget {
    void onImageReady(Object resource);

    void onImageFailed(Exception e);
}
