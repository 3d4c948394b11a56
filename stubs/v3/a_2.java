/** Stand-in for Glide's FactoryPools.Factory (n builds a new pooled object). */
package v3;

public interface a_2 {
    Object n();
}
