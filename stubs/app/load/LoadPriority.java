/** Stand-in for Glide's Priority of a request. */
package app.load;

public interface LoadPriority {
}
