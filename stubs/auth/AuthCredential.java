/** Stand-in for the ads SDK's ad view options parcel (two binders) (a safe-parcelable, creator kind 16 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthCredential extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<AuthCredential> CREATOR = new app.login.parcel.ParcelCreator(16);
    public final boolean flag;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public AuthCredential(boolean flag, IBinder firstBinder, IBinder secondBinder) {
        this.flag = flag;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeBoolean(parcel, 1, this.flag);
        SafeParcelWriter.writeIBinder(parcel, 2, this.firstBinder, false);
        SafeParcelWriter.writeIBinder(parcel, 3, this.secondBinder, false);
    }
}
