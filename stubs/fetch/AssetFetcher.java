/** Stand-in for Glide's AssetPathFetcher: opens one file of the app's assets. */
package fetch;

public final class AssetFetcher implements Fetcher {
    public final android.content.res.AssetManager assetManager;
    public final String path;
    public final int mode;

    public AssetFetcher(android.content.res.AssetManager assetManager, String path, int mode) {
        this.assetManager = assetManager;
        this.path = path;
        this.mode = mode;
    }

    @Override
    public java.io.InputStream open() throws java.io.IOException {
        return this.assetManager.open(this.path, this.mode);
    }
}
