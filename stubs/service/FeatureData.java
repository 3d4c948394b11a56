/** Stand-in for the play-services telemetry method-invocation parcel (creator type 9). */
package service;

import android.os.Parcelable;

public final class FeatureData {
    public static final Parcelable.Creator<FeatureData> CREATOR = new app.parcel.ParcelCreator(9);

    /**
     * Unlike the real parcel, keeps no argument.
     */
    public FeatureData(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
    }
}
