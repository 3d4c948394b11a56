package com.google.android.material.datepicker;

/** Stand-in for the date picker's (obfuscated) year grid adapter: the calendar it belongs to. */
public final class x_2 {
    public final k_2 c;

    public x_2(k_2 calendar) {
        this.c = calendar;
    }
}
