/*
 * Parcelable result pairing a status code with a BitmapLoadTarget, written as safe-parcel fields
 * and read back by ParcelCreatorFactory type 0.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import service.BitmapLoadTarget;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountResult> CREATOR =
            new ParcelCreatorFactory(0);
    public final int statusCode;
    public final BitmapLoadTarget account;

    public AccountResult(int statusCode, BitmapLoadTarget account) {
        this.statusCode = statusCode;
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 and 2 must match the cases read in ParcelCreatorFactory type 0; a null account is
        // left out of the parcel and comes back as null, the reader's default.
        SafeParcelWriter.writeInt(parcel, 1, this.statusCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

}
