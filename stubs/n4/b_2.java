/** Stand-in for the Facebook SDK's AttributionIdentifiers of a Context. */
package n4;

import android.content.Context;

public class b_2 {
    public b_2(String packageName) {
    }

    public static b_2 b(Context context) {
        return new b_2(context == null ? null : context.getPackageName());
    }
}
