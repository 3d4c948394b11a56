package f4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/** Stand-in for the Facebook SDK's codeless view-tree indexer: the indexed activity, its UI handler and the indexer state. */
public class ViewTreeIndexer {
    public static int indexerState;
    public final WeakReference<Activity> activityReference;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public ViewTreeIndexer(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }
}
