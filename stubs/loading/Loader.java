/** Stand-in for Glide's ModelLoader: turns a model into a data fetcher. */
package loading;

public interface Loader {
    fetch.Fetcher buildFetcher(android.net.Uri uri);
}
