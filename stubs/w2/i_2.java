package w2;

import android.content.Context;

/** Stand-in for the image-loading library's request manager (t loader, u context), obfuscated name used by the overview grid. */
public class i_2 {
    public final b_2 t;
    public final Context u;

    public i_2(b_2 loader, Context context) {
        this.t = loader;
        this.u = context;
    }
}
