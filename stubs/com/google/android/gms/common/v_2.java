/** Stand-in for a play-services common parcel (creator type 20). */
package com.google.android.gms.common;

public final class v_2 {
    public final String callingPackage;
    public final android.os.IBinder callingCertificateBinder;
    public final boolean allowTestKeys;
    public final boolean forbidTestKeys;

    public v_2(String callingPackage, android.os.IBinder callingCertificateBinder, boolean allowTestKeys, boolean forbidTestKeys) {
        this.callingPackage = callingPackage;
        this.callingCertificateBinder = callingCertificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.forbidTestKeys = forbidTestKeys;
    }
}
