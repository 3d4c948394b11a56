/** Stand-in for Glide's decode job callback, held by a decode request. */
package app.engine;

public interface DecodeCallback {
}
