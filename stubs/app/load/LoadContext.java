/** Stand-in for Glide's GlideContext, held by a decode request. */
package app.load;

public interface LoadContext {
}
