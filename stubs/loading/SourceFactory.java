/** Stand-in for Glide's UriLoader.LocalUriFetcherFactory. */
package loading;

public interface SourceFactory {
    fetch.Fetcher createSource(android.net.Uri uri);
}
