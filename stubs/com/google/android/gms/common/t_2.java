/** Stand-in for a play-services common parcel (creator type 18). */
package com.google.android.gms.common;

import android.os.IBinder;

public final class t_2 {
    public t_2(String callingPackage, boolean allowTestKeys, boolean ignoreTestKeysOverride, IBinder contextBinder, boolean isChimeraPackage, boolean includeHashesInErrorMessage) {
    }
}
