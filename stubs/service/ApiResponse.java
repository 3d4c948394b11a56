/** Stand-in for the play-services connection-info parcel (creator type 13). */
package service;

import android.os.Bundle;

public final class ApiResponse {
    public ApiResponse(Bundle params, com.google.android.gms.common.d_2[] features, int capabilities, ConnectionOptions telemetryConfiguration) {
    }
}
