/** Stand-in for a play-services common parcel (creator type 20). */
package com.google.android.gms.common;

import android.os.IBinder;

public final class v_2 {
    public v_2(String callingPackage, IBinder callingCertificateBinder, boolean allowTestKeys, boolean forbidTestKeys) {
    }
}
