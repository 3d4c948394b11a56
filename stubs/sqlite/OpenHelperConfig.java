/** Stand-in for SupportSQLiteOpenHelper.Configuration: the context, name and callback of a helper. */
package sqlite;

import android.content.Context;

public final class OpenHelperConfig {
    public static final class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }
    }

    public final Context context;
    public final String name;
    public final Callback callback;

    public OpenHelperConfig(Context context, String name, Callback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }
}
