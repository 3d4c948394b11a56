package v8;

import java.io.Closeable;
import java.io.File;
import android.util.Log;

/** Stand-in for the analytics SDK's utilities (log level, quiet close, its root folder). */
public final class SdkVersion {
    public static int getLogLevel() {
        return Log.WARN;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /** The analytics folder inside the app's files folder. */
    public static String getRootPath() {
        File dir = xa.KotlinIntrinsics.context == null ? null : xa.KotlinIntrinsics.context.getFilesDir();
        return dir == null ? ".flurry" : new File(dir, ".flurry").getPath();
    }
}
