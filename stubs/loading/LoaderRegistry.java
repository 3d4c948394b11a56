/** Stand-in for Glide's MultiModelLoaderFactory (the registry handed to loader factories). */
package loading;

public class LoaderRegistry {
}
