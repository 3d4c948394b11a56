/** Stand-in for Glide's UriLoader.LocalUriFetcherFactory: builds a fetcher for a Uri (g). */
package g3;

public interface e0_2 {
    a3.e_2 g(android.net.Uri uri);
}
