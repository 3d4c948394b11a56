/** Stand-in for the ads SDK video-options parcel (creator type 2). */
package ads;

import android.os.Parcelable;

public final class VideoOptions {
    public static final Parcelable.Creator<VideoOptions> CREATOR = new app.parcel.ParcelCreator(2);
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final String adChoicesPlacement;
    public final boolean clickToExpandRequested;
    public final float aspectRatio;
    public final int mediaAspectRatio;
    public final boolean flag8;
    public final boolean flag9;
    public final boolean flag10;

    public VideoOptions(boolean startMuted, boolean customControlsRequested, String adChoicesPlacement, boolean clickToExpandRequested, float aspectRatio, int mediaAspectRatio, boolean flag8, boolean flag9, boolean flag10) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.adChoicesPlacement = adChoicesPlacement;
        this.clickToExpandRequested = clickToExpandRequested;
        this.aspectRatio = aspectRatio;
        this.mediaAspectRatio = mediaAspectRatio;
        this.flag8 = flag8;
        this.flag9 = flag9;
        this.flag10 = flag10;
    }
}
