/** Stand-in for Glide's ModelLoaderFactory: builds a loader from the registry (i). */
package g3;

public interface u_2 {
    t_2 i(z_2 registry);
}
