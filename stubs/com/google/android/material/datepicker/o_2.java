package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** Stand-in for the date picker's (obfuscated) month: t is its first day, u the month. */
public final class o_2 implements Comparable<o_2> {
    public final Calendar t;
    public final int u;

    private o_2(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.t = calendar;
        this.u = calendar.get(Calendar.MONTH);
    }

    /** The month of year and month (0 = January). */
    public static o_2 a(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new o_2(calendar);
    }

    @Override
    public int compareTo(o_2 other) {
        return this.t.compareTo(other.t);
    }
}
