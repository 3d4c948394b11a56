/** Stand-in for Glide's DecodeJob.DiskCacheProvider (merged under this name): supplies the disk cache of a decode job. */
package com.google.android.gms.common;

public interface j_2 {
}
