package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's client-side flags. */
public final class zf {
    public static final ClientFlag j = new ClientFlag(Boolean.FALSE);

    public static final class ClientFlag {
        public final Object value;

        public ClientFlag(Object value) {
            this.value = value;
        }

        public Object j() {
            return value;
        }
    }
}
