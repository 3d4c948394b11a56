/** Stand-in for the measurement user-attribute parcel (creator type 26). */
package measurement;

import android.os.Parcelable;

public final class MetricValue {
    public static final Parcelable.Creator<MetricValue> CREATOR = new app.parcel.ParcelCreator(26);

    public MetricValue(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
    }
}
