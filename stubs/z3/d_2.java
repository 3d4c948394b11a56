/** Stand-in for androidx.core TypefaceCompat's StyleExtractor: weight (h) and italic flag (o) of a font entry. */
package z3;

public interface d_2 {
    int h(Object font);

    boolean o(Object font);
}
