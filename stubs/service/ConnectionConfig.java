/** Stand-in for the play-services root telemetry configuration parcel (creator type 12). */
package service;

import android.os.Parcelable;

public final class ConnectionConfig {
    public static final Parcelable.Creator<ConnectionConfig> CREATOR = new app.parcel.ParcelCreator(12);

    public ConnectionConfig(int version, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int batchPeriodMillis, int maxMethodInvocationsInBatch) {
    }
}
