package compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

/** Stand-in for the renamed androidx font helper that opens a content uri as a file descriptor. */
public final class ContentFileOpener {
    public static ParcelFileDescriptor openFileDescriptor(ContentResolver resolver, Uri uri, String mode,
            CancellationSignal signal) throws FileNotFoundException {
        return resolver.openFileDescriptor(uri, mode, signal);
    }
}
