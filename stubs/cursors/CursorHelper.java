/** Stand-in for Room's CursorUtil.getColumnIndexOrThrow. */
package cursors;

import android.database.Cursor;

public final class CursorHelper {
    private CursorHelper() {
    }

    public static int columnIndex(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        // Unlike Room, there is no suffix search for dotted column names on older Android.
        return cursor.getColumnIndexOrThrow(name);
    }
}
