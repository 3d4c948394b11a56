package i2;

/** Stand-in for the analytics SDK's report request (target, label, URL, title). */
public final class ArtistItem {
    public Object gallery;
    public Object label;
    public Object url;
    public Object title;

    public ArtistItem(int kind) {
    }
}
