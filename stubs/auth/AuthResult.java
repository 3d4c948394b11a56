/** Stand-in for the ads SDK's ad view options parcel (a safe-parcelable, creator kind 15 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthResult extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<AuthResult> CREATOR = new app.login.parcel.ParcelCreator(15);
    public final boolean flag;
    public final IBinder binder;

    public AuthResult(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeBoolean(parcel, 1, this.flag);
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
    }
}
