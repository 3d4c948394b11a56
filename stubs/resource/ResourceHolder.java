/** Stand-in for Glide's Resource: a held value. */
package resource;

public interface ResourceHolder {
    Object get();
}
