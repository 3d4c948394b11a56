/** Stand-in for Glide's AssetUriLoader (for file:///android_asset/ URIs). */
package loading;

import android.content.res.AssetManager;

public final class AssetLoader implements Loader {
    public AssetLoader(AssetManager assetManager, AssetOpener opener) {
    }
}
