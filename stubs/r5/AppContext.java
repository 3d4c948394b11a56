package r5;

import android.os.Looper;

/** Stand-in for the ads SDK's global app context (looper provider). */
public final class AppContext {
    public static final AppContext instance = new AppContext();
    public final LooperProvider looperProvider = new LooperProvider();

    public static final class LooperProvider {
        public Looper getLooper() {
            return Looper.getMainLooper();
        }
    }
}
