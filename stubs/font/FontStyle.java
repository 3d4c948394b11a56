/** Stand-in for TypefaceCompat's font-file entry: its weight and italic flag. */
package font;

public class FontStyle {
    public int size;
    public boolean flag;
}
