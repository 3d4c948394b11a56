/** Stand-in for Glide's UriLoader (for local content, file and resource URIs). */
package loading;

public final class UriLoader implements Loader {
    public UriLoader(SourceFactory factory) {
    }
}
