package app.pools;

/** Stand-in for the object pool interface of the support libraries. */
public interface ObjectPool {
}
