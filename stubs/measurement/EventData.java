/** Stand-in for the measurement event parcel (creator type 24). */
package measurement;

import android.os.Parcelable;

public final class EventData {
    public static final Parcelable.Creator<EventData> CREATOR = new app.parcel.ParcelCreator(24);
    public final String name;
    public final ClientType params;
    public final String origin;
    public final long timestampMillis;

    public EventData(String name, ClientType params, String origin, long timestampMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestampMillis = timestampMillis;
    }
}
