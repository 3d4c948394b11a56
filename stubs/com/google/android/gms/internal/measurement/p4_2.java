package com.google.android.gms.internal.measurement;

import java.io.File;

/** Stand-in for the analytics SDK's file helper: makes sure the parent directory of a file exists. */
public final class p4_2 {
    public static boolean e(File file) {
        if (file == null) {
            return false;
        }
        File parent = file.getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }
}
