/*
 * Accepts a dl1 value through um0.c and does nothing else with it. t is 0 from the no-argument
 * constructor and 1 from the int constructor, and it only picks a switch branch.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements um0 {
    public final int t;

    public ll1() {
        this.t = 0;
    }

    /**
     * Gives t the value 1 whatever the argument is.
     */
    public ll1(int i) {
        this.t = 1;
    }

    @Override // com.google.android.gms.internal.ads.um0
    public final void c(Object obj) {
        // Both variants only check the argument's type.
        switch (t) {
            case 0:
                dl1 event = (dl1) obj;
                return;
            default:
                dl1 otherEvent = (dl1) obj;
                return;
        }
    }
}
