/*
 * Parcelable sign-in reply carrying a session id, a ConnectionResult and a ServiceConnectionInfo,
 * written as safe-parcel fields and rebuilt by ParcelCreatorFactory type 1. SignInCallbacksStub
 * reads it for transaction code 8.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import service.ServiceConnectionInfo;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR =
            new ParcelCreatorFactory(1);
    public final ServiceConnectionInfo accountData;
    public final int sessionId;
    public final ConnectionResult connectionResult;

    public SignInResponse(int sessionId,
						  ConnectionResult connectionResult,
						  ServiceConnectionInfo accountData) {

        this.sessionId = sessionId;
        this.connectionResult = connectionResult;
        this.accountData = accountData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1, 2 and 3 match the reader in ParcelCreatorFactory; a null connectionResult or
        // accountData is left out and read back as null.
        SafeParcelWriter.writeInt(parcel, 1, this.sessionId);
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.accountData, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
