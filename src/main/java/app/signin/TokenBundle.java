/*
 * Parcelable pair of an email string and a list of scope strings, written as safe-parcel fields
 * and read through the ParcelCreator of type 29. SignInCallbacksStub reads it for code 9.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TokenBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenBundle> CREATOR =
            new ParcelCreator(29);
    public final String email;
    public final List scopes;

    public TokenBundle(String str, ArrayList arrayList) {
        this.email = str;
        this.scopes = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Scopes go under id 1 and email under id 2, the reverse of the field order, and null
        // values are left out.
        SafeParcelWriter.writeStringList(parcel, 1, this.scopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.email, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

}
