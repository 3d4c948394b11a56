/** Stand-in for the play-services telemetry data parcel: a version and a list of method invocations (creator type 8). */
package service;

import java.util.List;

public final class ResolveResponse {
    public final int version;
    public final List<FeatureData> invocations;

    public ResolveResponse(int version, List<FeatureData> invocations) {
        this.version = version;
        this.invocations = invocations;
    }
}
