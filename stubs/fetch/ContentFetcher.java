/** Stand-in for Glide's LocalUriFetcher for streams: opens a URI through the ContentResolver. */
package fetch;

public final class ContentFetcher implements Fetcher {
    public final android.content.ContentResolver resolver;
    public final android.net.Uri uri;

    public ContentFetcher(android.content.ContentResolver resolver, android.net.Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public java.io.InputStream open() throws java.io.IOException {
        java.io.InputStream stream = this.resolver.openInputStream(this.uri);
        if (stream == null) {
            throw new java.io.FileNotFoundException("InputStream is null for " + this.uri);
        }
        return stream;
    }
}
