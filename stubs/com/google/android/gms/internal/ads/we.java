/** Stand-in for the ads SDK's feature flag: a key and its default value. */
package com.google.android.gms.internal.ads;

public final class we {
    public final Object defaultValue;

    public we(String key, Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's current value (the default; nothing overrides flags here). */
    public Object j() {
        return defaultValue;
    }
}
