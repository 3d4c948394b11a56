package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK job (kind, target). */
public final class u8_2 implements Runnable {
    public u8_2(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
