/** Stand-in for firebase-common's LibraryVersionComponent.VersionExtractor, as ProviderFactory kind 0 receives it. */
package app.core;

public interface e_2 {
}
