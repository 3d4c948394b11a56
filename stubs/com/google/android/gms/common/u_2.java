/** Stand-in for a play-services common parcel (creator type 19). */
package com.google.android.gms.common;

public final class u_2 {
    public final int statusValue;
    public final int firstPartyStatusValue;
    public final String errorMessage;
    public final boolean result;

    public u_2(int statusValue, int firstPartyStatusValue, String errorMessage, boolean result) {
        this.statusValue = statusValue;
        this.firstPartyStatusValue = firstPartyStatusValue;
        this.errorMessage = errorMessage;
        this.result = result;
    }
}
