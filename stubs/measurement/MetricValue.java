/** Stand-in for the measurement user-attribute parcel (creator type 26). */
package measurement;

import android.os.Parcelable;

public final class MetricValue {
    public static final Parcelable.Creator<MetricValue> CREATOR = new app.parcel.ParcelCreator(26);
    public final int version;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public MetricValue(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }
}
