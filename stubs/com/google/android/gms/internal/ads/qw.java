package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's internal string and math helpers that the app's code calls. */
public final class qw {
    /** Appends middle and end to the builder and returns the text. */
    public static String o(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    /** Joins two strings. */
    public static String n(String first, String second) {
        return first + second;
    }

    /** A builder holding first then second. */
    public static StringBuilder p(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Joins two strings. */
    public static String w(String first, String second) {
        return first + second;
    }

    /** Linear interpolation: the value at fraction t between from and to, plus offset minus from. */
    public static float k(float to, float from, float t, float offset) {
        return (to - from) * t + offset;
    }

    /** Discards the value (a call kept for its side effects only). */
    public static void u(Object value) {
    }
}
