/** Stand-in for firebase-common's LibraryVersion (its factory is package-private): a library name and its version. */
package app.core;

public final class a_2 {
    public a_2(String libraryName, String version) {
    }
}
