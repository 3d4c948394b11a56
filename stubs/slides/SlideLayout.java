/** Stand-in for the ads SDK's one-text parcel (field 15) (a safe-parcelable, creator kind 22 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SlideLayout extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideLayout> CREATOR = new app.login.parcel.ParcelCreator(22);
    public final String text;

    public SlideLayout(String text) {
        this.text = text;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeString(parcel, 15, this.text, false);
    }
}
