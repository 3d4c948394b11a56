/** Stand-in for the ads SDK's video lifecycle callbacks (VideoController.VideoLifecycleCallbacks). */
package com.google.android.gms.internal.ads;

public abstract class ra0 {
}
