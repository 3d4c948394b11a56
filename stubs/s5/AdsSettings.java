/** Stand-in for the ads SDK's settings holder; c reads flag values. */
package s5;

import com.google.android.gms.internal.ads.we;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final FlagReader c = new FlagReader();

    /** Reads a flag: its current value. */
    public static final class FlagReader {
        public Object a(we flag) {
            return flag.j();
        }
    }
}
