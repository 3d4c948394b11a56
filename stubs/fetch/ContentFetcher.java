/** Stand-in for Glide's LocalUriFetcher for streams (a URI opened through the ContentResolver). */
package fetch;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentFetcher implements Fetcher {
    public ContentFetcher(ContentResolver resolver, Uri uri) {
    }
}
