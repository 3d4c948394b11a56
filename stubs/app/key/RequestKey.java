/** Stand-in for Glide's signature Key of a request. */
package app.key;

public interface RequestKey {
}
