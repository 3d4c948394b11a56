/** Stand-in for the measurement SDK's event value: name, timestamp and parameters. */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class d_2 implements Cloneable {
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public d_2(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    @Override
    public Object clone() {
        return new d_2(this.name, this.timestamp, this.params == null ? null : new HashMap<String, Object>(this.params));
    }
}
