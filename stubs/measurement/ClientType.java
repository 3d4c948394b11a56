/** Stand-in for the measurement event-params parcel wrapping a Bundle (creator type 23). */
package measurement;

import android.os.Bundle;
import android.os.Parcelable;

public final class ClientType {
    public static final Parcelable.Creator<ClientType> CREATOR = new app.parcel.ParcelCreator(23);

    public ClientType(Bundle params) {
    }
}
