/** Stand-in for Glide's UriLoader: local content, file and resource URIs get a fetcher from the factory. */
package loading;

public final class UriLoader implements Loader {
    public final SourceFactory factory;

    public UriLoader(SourceFactory factory) {
        this.factory = factory;
    }

    @Override
    public fetch.Fetcher buildFetcher(android.net.Uri uri) {
        return this.factory.createSource(uri);
    }
}
