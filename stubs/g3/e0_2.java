/** Stand-in for Glide's UriLoader.LocalUriFetcherFactory: builds a fetcher for a Uri (g). */
package g3;

import android.net.Uri;

public interface e0_2 {
    a3.e_2 g(Uri uri);
}
