/** Stand-in for TypefaceCompat's internal style extractor (weight and italic of a font entry). */
package style;

public interface StyleReader {
    int getSize(Object obj);

    boolean hasFlag(Object obj);
}
