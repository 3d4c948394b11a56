/** Stand-in for Glide's DataFetcher: the type the loader factories return. */
package fetch;

public interface Fetcher {
}
