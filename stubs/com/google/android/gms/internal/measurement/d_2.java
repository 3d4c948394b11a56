/** Stand-in for the measurement SDK's event value: name, timestamp and parameters. */
package com.google.android.gms.internal.measurement;

public final class d_2 implements Cloneable {
    public final String name;
    public final long timestamp;
    public final java.util.Map<String, Object> params;

    public d_2(String name, long timestamp, java.util.Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    @Override
    public Object clone() {
        return new d_2(this.name, this.timestamp, this.params == null ? null : new java.util.HashMap<String, Object>(this.params));
    }
}
