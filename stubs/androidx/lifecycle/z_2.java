package androidx.lifecycle;

/** Stand-in for the lifecycle library's MutableLiveData internals (pending value posted to the main thread). */
public class z_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public final Runnable j_3 = new Runnable() {
        @Override
        public void run() {
            synchronized (a) {
                f = k;
            }
        }
    };
}
