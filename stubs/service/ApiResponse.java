/** Stand-in for the play-services connection-info parcel (creator type 13). */
package service;

import android.os.Bundle;

public final class ApiResponse {
    public final Bundle params;
    public final com.google.android.gms.common.d_2[] features;
    public final int capabilities;
    public final ConnectionOptions telemetryConfiguration;

    public ApiResponse(Bundle params, com.google.android.gms.common.d_2[] features, int capabilities, ConnectionOptions telemetryConfiguration) {
        this.params = params;
        this.features = features;
        this.capabilities = capabilities;
        this.telemetryConfiguration = telemetryConfiguration;
    }
}
