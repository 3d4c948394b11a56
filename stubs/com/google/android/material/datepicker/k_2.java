package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker's (obfuscated) calendar: the month shown (s0), the constraints
 * (r0) and the selector mode (day or year).
 */
public class k_2 {
    public static final int SELECTOR_DAY = 1;

    public o_2 s0;
    public c_2 r0;
    public int selector = SELECTOR_DAY;

    public k_2(o_2 current, c_2 constraints) {
        this.s0 = current;
        this.r0 = constraints;
    }

    /** Shows month. */
    public void W(o_2 month) {
        this.s0 = month;
    }

    /** Switches between the year grid and the day grid. */
    public void X(int selector) {
        this.selector = selector;
    }
}
