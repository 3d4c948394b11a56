/** Stand-in for Glide's LocalUriFetcher for a content Uri. */
package a3;

public class a_2 implements e_2 {
    public final android.content.ContentResolver resolver;
    public final android.net.Uri uri;
    public final int kind;

    public a_2(android.content.ContentResolver resolver, android.net.Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
