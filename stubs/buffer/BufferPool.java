/** Stand-in for Glide's ArrayPool: lends byte arrays and takes them back. */
package buffer;

public interface BufferPool {
    Object acquire(int size, Class type);

    void release(Object array);
}
