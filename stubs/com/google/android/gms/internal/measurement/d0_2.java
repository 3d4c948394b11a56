package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

/** Stand-in for the measurement SDK's loop-variable binder: gives the scope for one loop pass. */
public interface d0_2 {
    ArtistItem n(o_2 value);
}
