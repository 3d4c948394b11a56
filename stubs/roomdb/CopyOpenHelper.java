/**
 * Stand-in for Room's SQLiteCopyOpenHelper: the app installs its database itself (splash screen),
 * so every open goes to the delegate helper.
 */
package roomdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class CopyOpenHelper implements sqlite.OpenHelper {
    public final sqlite.OpenHelper delegate;

    public CopyOpenHelper(Context context, String copyFromAssetPath, File copyFromFile, int databaseVersion, sqlite.OpenHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        return this.delegate.getWritableDatabase();
    }
}
