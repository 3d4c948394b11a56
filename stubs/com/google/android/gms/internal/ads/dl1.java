/** Stand-in for the ads SDK's event type that the consumers accept. */
package com.google.android.gms.internal.ads;

public class dl1 {
}
