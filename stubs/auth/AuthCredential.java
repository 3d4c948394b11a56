/** Stand-in for the ads SDK's ad view options parcel (two binders) (a safe-parcelable, creator kind 16 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


public final class AuthCredential extends AbstractSafeParcelable {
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
    public void writeToParcel(Parcel parcel, int flags) {
        int header = app.support.KotlinIntrinsics.beginHeader(20293, parcel);
        app.support.KotlinIntrinsics.writeBoolean(parcel, 1, this.flag);
        app.support.KotlinIntrinsics.writeIBinder(parcel, 2, this.firstBinder);
        app.support.KotlinIntrinsics.writeIBinder(parcel, 3, this.secondBinder);
        app.support.KotlinIntrinsics.finishHeader(header, parcel);
    }
}
