package xa;

import android.content.Context;

/** Stand-in for the analytics SDK's holder of the application context. */
public final class KotlinIntrinsics {
    public static Context context;
}
