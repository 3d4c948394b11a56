/**
 * Shared body of the safe-parcelable stand-ins: writeToParcel wraps the fields in the object header
 * (id 20293) as the play-services SafeParcelWriter does; each type writes only its fields by id.
 */
package app.support;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public abstract class SafeParcelObject extends AbstractSafeParcelable {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        writeFields(parcel, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /** Writes this object's fields by id, as its creator reads them. */
    protected abstract void writeFields(Parcel parcel, int flags);
}
