package com.google.android.gms.internal.ads;

import u2.IndexEntrySerializer;

/** Stand-in for the analytics SDK's serializer of per-key block-id lists: a count, then one id each. */
public final class y_2 extends IndexEntrySerializer {
    // The same format as u2.IndexEntrySerializer: a block id is an index entry's key.
}
