/** Stand-in for the play-services connection telemetry configuration parcel (creator type 14). */
package service;

import android.os.Parcelable;

public final class ConnectionOptions {
    public static final Parcelable.Creator<ConnectionOptions> CREATOR = new app.parcel.ParcelCreator(14);

    /**
     * Unlike the real class, stores none of its arguments.
     */
    public ConnectionOptions(ConnectionConfig rootConfig, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int[] methodInvocationMethodKeyAllowlist, int maxMethodInvocationsLogged, int[] methodInvocationMethodKeyDisallowlist) {
    }
}
