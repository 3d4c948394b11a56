/** Stand-in for the play-services resolve-account request parcel (creator type 10). */
package service;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BitmapLoadTarget extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<BitmapLoadTarget> CREATOR = new app.parcel.ParcelCreator(10);
    public final int version;
    public final Account account;
    public final int sessionId;
    public final com.google.android.gms.auth.api.signin.GoogleSignInAccount signInAccountHint;

    public BitmapLoadTarget(int version, Account account, int sessionId, com.google.android.gms.auth.api.signin.GoogleSignInAccount signInAccountHint) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccountHint = signInAccountHint;
    }

    /** Field ids as ParcelCreator kind 10 reads them. */
    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.sessionId);
        SafeParcelWriter.writeParcelable(parcel, 4, this.signInAccountHint, flags, false);
    }
}
