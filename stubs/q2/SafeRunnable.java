package q2;

import android.util.Log;

/** Stand-in for the analytics SDK's SafeRunnable: runs safeRun and logs anything it throws. */
public abstract class SafeRunnable implements Runnable {
    public abstract void safeRun() throws Exception;

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable e) {
            Log.e("SafeRunnable", "Exception in safe runnable", e);
        }
    }
}
