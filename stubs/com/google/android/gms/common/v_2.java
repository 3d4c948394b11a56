/** Stand-in for a play-services common parcel (creator type 20). */
package com.google.android.gms.common;

import android.os.IBinder;

public final class v_2 {
    public final String callingPackage;
    public final IBinder callingCertificateBinder;
    public final boolean allowTestKeys;
    public final boolean forbidTestKeys;

    public v_2(String callingPackage, IBinder callingCertificateBinder, boolean allowTestKeys, boolean forbidTestKeys) {
        this.callingPackage = callingPackage;
        this.callingCertificateBinder = callingCertificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.forbidTestKeys = forbidTestKeys;
    }
}
