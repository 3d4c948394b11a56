/** Stand-in for Glide's AssetUriLoader: file:///android_asset/ URIs are opened through the AssetManager. */
package loading;

public final class AssetLoader implements Loader {
    public final android.content.res.AssetManager assetManager;
    public final AssetOpener opener;

    public AssetLoader(android.content.res.AssetManager assetManager, AssetOpener opener) {
        this.assetManager = assetManager;
        this.opener = opener;
    }

    @Override
    public fetch.Fetcher buildFetcher(android.net.Uri uri) {
        // "file:///android_asset/a/b.png" -> "a/b.png"
        String path = uri.toString().substring("file:///android_asset/".length());
        return this.opener.openAsset(this.assetManager, path);
    }
}
