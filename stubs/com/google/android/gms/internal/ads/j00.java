/** Stand-in for the ads SDK value that o00 wraps in a completed future. */
package com.google.android.gms.internal.ads;

public class j00 {
}
