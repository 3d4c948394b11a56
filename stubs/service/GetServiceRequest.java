/** Stand-in for the play-services GetServiceRequest parcel (creator type 15). */
package service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

public final class GetServiceRequest {
    public final int version;
    public final int serviceId;
    public final int clientLibraryVersion;
    public final String callingPackage;
    public final IBinder accountAccessor;
    public final com.google.android.gms.common.api.Scope[] scopes;
    public final Bundle extraArgs;
    public final Account clientRequestedAccount;
    public final com.google.android.gms.common.d_2[] defaultFeatures;
    public final com.google.android.gms.common.d_2[] apiFeatures;
    public final boolean requestingTelemetryConfiguration;
    public final int gCoreServiceId;
    public final boolean requestingConnectionInfo;
    public final String attributionTag;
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

    public GetServiceRequest(int version, int serviceId, int clientLibraryVersion, String callingPackage, IBinder accountAccessor, com.google.android.gms.common.api.Scope[] scopes, Bundle extraArgs, Account clientRequestedAccount, com.google.android.gms.common.d_2[] defaultFeatures, com.google.android.gms.common.d_2[] apiFeatures, boolean requestingTelemetryConfiguration, int gCoreServiceId, boolean requestingConnectionInfo, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientLibraryVersion = clientLibraryVersion;
        this.callingPackage = callingPackage;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extraArgs = extraArgs;
        this.clientRequestedAccount = clientRequestedAccount;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.requestingTelemetryConfiguration = requestingTelemetryConfiguration;
        this.gCoreServiceId = gCoreServiceId;
        this.requestingConnectionInfo = requestingConnectionInfo;
        this.attributionTag = attributionTag;
    }
}
