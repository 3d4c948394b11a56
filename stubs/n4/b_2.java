/** Stand-in for the Facebook SDK's AttributionIdentifiers of a Context. */
package n4;

import android.content.Context;

public class b_2 {
    public final String packageName;

    public b_2(String packageName) {
        this.packageName = packageName;
    }

    public static b_2 b(Context context) {
        return new b_2(context == null ? null : context.getPackageName());
    }
}
