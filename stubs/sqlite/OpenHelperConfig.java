/** Stand-in for SupportSQLiteOpenHelper.Configuration: the context, name and callback of a helper. */
package sqlite;

import android.content.Context;

public final class OpenHelperConfig {
    public final Context context;
    public final Callback callback;

    public static final class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }
    }

    public OpenHelperConfig(Context context, String name, Callback callback) {
        this.context = context;
        this.callback = callback;
    }
}
