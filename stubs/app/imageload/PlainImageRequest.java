package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the image-loading library's request engine (the renamed Glide RequestBuilder
 * internals the screens call): loads the model (file Uri, File, path or http(s) URL) into a
 * Bitmap on a worker thread and hands it to an ImageView or a target, plainly, without caching.
 */
public class PlainImageRequest {
    public Object model;
    public boolean modelSet;
    public boolean isModelSet;
    public final Class resourceClass;
    public final Context context;
    public Object options;

    public PlainImageRequest(Class resourceClass, Context context) {
        this.resourceClass = resourceClass;
        this.context = context;
    }

    /** Decodes the model now, on the calling thread. */
    public Bitmap loadNow() throws Exception {
        Object m = model;
        BitmapFactory.Options decode = new BitmapFactory.Options();
        if ((options instanceof Map && ((Map) options).containsValue(app.imageload.format.ColorFormat.PREFER_RGB_565))) {
            decode.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        if (m instanceof File) {
            return BitmapFactory.decodeFile(((File) m).getPath(), decode);
        }
        String text = m instanceof Uri ? m.toString() : String.valueOf(m);
        if (text.startsWith("http://") || text.startsWith("https://")) {
            InputStream in = new URL(text).openStream();
            try {
                return BitmapFactory.decodeStream(in, null, decode);
            } finally {
                in.close();
            }
        }
        if (text.startsWith("file://")) {
            text = Uri.parse(text).getPath();
        }
        return BitmapFactory.decodeFile(text, decode);
    }

    /** Loads on a worker thread and sets the bitmap on the main thread. */
    public void loadInto(final ImageView view) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = loadNow();
                    if (bitmap != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception ignored) {
                }
            }
        }, "image-request").start();
    }

    /** Loads on a worker thread and delivers the result to target through executor. */
    public void loadInto(final ImageTarget target, final Executor executor) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = loadNow();
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error != null ? error : (bitmap == null ? new Exception("decode failed") : null);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            target.onImageReady(result);
                        } else {
                            target.onImageFailed(failure);
                        }
                    }
                });
            }
        }, "image-request").start();
    }
}
