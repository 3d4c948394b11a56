/** Stand-in for the ads SDK video-options parcel (creator type 2). */
package ads;

import android.os.Parcelable;

public final class VideoOptions {
    public static final Parcelable.Creator<VideoOptions> CREATOR = new app.parcel.ParcelCreator(2);

    public VideoOptions(boolean startMuted, boolean customControlsRequested, String adChoicesPlacement, boolean clickToExpandRequested, float aspectRatio, int mediaAspectRatio, boolean flag8, boolean flag9, boolean flag10) {
    }
}
