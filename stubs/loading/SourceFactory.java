/** Stand-in for Glide's UriLoader.LocalUriFetcherFactory. */
package loading;

import android.net.Uri;

public interface SourceFactory {
    fetch.Fetcher createSource(Uri uri);
}
