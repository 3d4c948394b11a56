/** Stand-in for Glide's engine key of a load, held by a decode request. */
package app.engine;

public interface NetworkType {
}
