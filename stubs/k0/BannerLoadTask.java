package k0;

import android.content.Context;

import com.google.android.gms.internal.ads.ko;

import com.google.android.gms.internal.measurement.o4_2;

/** Stand-in for the ads SDK's background banner query task. */
public final class BannerLoadTask implements Runnable {
    public final Context context;
    public final m5.AdLoadRequest request;
    public final o4_2 callback;

    public BannerLoadTask(Context context, m5.AdLoadRequest request, o4_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new ko(context, m5.AdKind.BANNER, request.details, null, 0).N(callback);
    }
}
