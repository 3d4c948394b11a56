/** Stand-in for a play-services common parcel (creator type 19). */
package com.google.android.gms.common;

public final class u_2 {
    public u_2(int statusValue, int firstPartyStatusValue, String errorMessage, boolean result) {
    }
}
