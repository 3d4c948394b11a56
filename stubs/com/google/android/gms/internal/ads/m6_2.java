package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's load error. */
public class m6_2 extends Exception {
}
