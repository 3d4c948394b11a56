/** Stand-in for the measurement event parcel (creator type 24). */
package measurement;

import android.os.Parcelable;

public final class EventData {
    public static final Parcelable.Creator<EventData> CREATOR = new app.parcel.ParcelCreator(24);

    public EventData(String name, ClientType params, String origin, long timestampMillis) {
    }
}
