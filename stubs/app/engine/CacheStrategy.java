/** Stand-in for Glide's disk cache strategy, held by a decode request. */
package app.engine;

public interface CacheStrategy {
}
