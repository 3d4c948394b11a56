/** Stand-in for Glide's ModelLoader: the type of what a LoaderFactory creates. */
package loading;

public interface Loader {
}
