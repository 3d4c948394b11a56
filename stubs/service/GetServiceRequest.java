/** Stand-in for the play-services GetServiceRequest parcel (creator type 15). */
package service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

public final class GetServiceRequest {
    public static final com.google.android.gms.common.api.Scope[] H = new com.google.android.gms.common.api.Scope[0];
    public static final com.google.android.gms.common.d_2[] I = new com.google.android.gms.common.d_2[0];
    // Fields written by ParcelCreator.writeRequest under ids 1-8 and 10-15.
    public String t;
    public String u;
    public String v;
    public int w;
    public long x;
    public Parcelable y;
    public byte[] z;
    public Parcelable[] A;
    public Parcelable B;
    public Parcelable C;
    public boolean D;
    public String E;
    public boolean F;
    public int G;

    /**
     * Unlike the real request, the constructor stores none of its arguments, so every field keeps
     * its default.
     */
    public GetServiceRequest(int version, int serviceId, int clientLibraryVersion, String callingPackage, IBinder accountAccessor, com.google.android.gms.common.api.Scope[] scopes, Bundle extraArgs, Account clientRequestedAccount, com.google.android.gms.common.d_2[] defaultFeatures, com.google.android.gms.common.d_2[] apiFeatures, boolean requestingTelemetryConfiguration, int gCoreServiceId, boolean requestingConnectionInfo, String attributionTag) {
    }
}
