/** Stand-in for Glide's Options, held by a decode request. */
package app.key;

public interface LoadOptions {
}
