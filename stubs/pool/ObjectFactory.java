/** Stand-in for Glide's FactoryPools.Factory: builds a new pooled object when the pool is empty. */
package pool;

public interface ObjectFactory {
    Object buildResult();
}
