/** Stand-in for Glide's MultiModelLoaderFactory: b finds the loader for a model and data class. */
package g3;

public interface z_2 {
    t_2 b(Class modelClass, Class dataClass);
}
