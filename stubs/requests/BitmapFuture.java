package requests;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import app.imageload.ImageTarget;

/** Stand-in for the image-loading library's request future: get() blocks until the image is loaded or has failed. */
public class BitmapFuture implements ImageTarget {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object resource;
    private Exception failure;

    @Override
    public void onImageReady(Object resource) {
        this.resource = resource;
        done.countDown();
    }

    @Override
    public void onImageFailed(Exception e) {
        this.failure = e;
        done.countDown();
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return resource;
    }
}
