/** Stand-in for Glide's AssetPathFetcher (one file of the app's assets). */
package fetch;

import android.content.res.AssetManager;

public final class AssetFetcher implements Fetcher {
    public AssetFetcher(AssetManager assetManager, String path, int mode) {
    }
}
