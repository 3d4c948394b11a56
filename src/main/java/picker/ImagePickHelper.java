package picker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import app.dispatch.TaggedHolder;

/** Helpers for the sketch screen's image picking. */
public final class ImagePickHelper {
    /** The last picked image: first = file path, second = Bitmap. */
    public static TaggedHolder result;

    /** Adds one copy of the intent per activity that can handle it, each aimed at that activity. */
    public static void addIntentsFor(Context context, List<Intent> list, Intent intent) {
        List<ResolveInfo> resolved = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : resolved) {
            Intent target = new Intent(intent);
            target.setPackage(info.activityInfo.packageName);
            target.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            list.add(target);
        }
    }
}
