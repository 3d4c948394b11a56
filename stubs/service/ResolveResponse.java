/** Stand-in for the play-services telemetry data parcel: a version and a list of method invocations (creator type 8). */
package service;

import java.util.List;

public final class ResolveResponse {
    public ResolveResponse(int version, List<FeatureData> invocations) {
    }
}
