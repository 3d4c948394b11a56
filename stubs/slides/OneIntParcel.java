/**
 * Shared body of the ads SDK's one-int parcels (creator kinds 18 and 28 of
 * app.login.parcel.ParcelCreator): one int, written under id 2 as those creators read it.
 */
package slides;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public abstract class OneIntParcel extends app.support.SafeParcelObject {
    public final int value;

    protected OneIntParcel(int value) {
        this.value = value;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeInt(parcel, 2, this.value);
    }
}
