/** Stand-in for Glide's AssetUriLoader.AssetFetcherFactory. */
package loading;

public interface AssetOpener {
    fetch.AssetFetcher openAsset(android.content.res.AssetManager assetManager, String path);
}
