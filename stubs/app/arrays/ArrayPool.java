package app.arrays;

/** Stand-in for the image library's array pool. */
public interface ArrayPool {
    Object get(int size, Class arrayClass);
}
