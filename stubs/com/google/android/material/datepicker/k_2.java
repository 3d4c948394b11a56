package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker's (obfuscated) calendar: the month shown (s0) and the
 * constraints (r0).
 */
public class k_2 {
    public o_2 s0;
    public c_2 r0;

    /** Shows month. */
    public void W(o_2 month) {
        this.s0 = month;
    }

    /** Switches between the year grid and the day grid. */
    public void X(int selector) {
    }
}
