/** Stand-in for Glide's AssetUriLoader.AssetFetcherFactory. */
package loading;

import android.content.res.AssetManager;

public interface AssetOpener {
    fetch.AssetFetcher openAsset(AssetManager assetManager, String path);
}
