/** Stand-in for the ads SDK's two-text parcel (a safe-parcelable, creator kind 17 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SlideshowViewHolder extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideshowViewHolder> CREATOR = new app.login.parcel.ParcelCreator(17);
    public final String firstText;
    public final String secondText;

    public SlideshowViewHolder(String firstText, String secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeString(parcel, 1, this.firstText, false);
        SafeParcelWriter.writeString(parcel, 2, this.secondText, false);
    }
}
