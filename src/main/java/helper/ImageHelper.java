package helper;

/** Turns the text typed in the gallery search box into the where-clause the gallery query runs. */
public final class ImageHelper {
    /** A keyword where-clause for text; text that is already a "#rrggbb" colour passes unchanged. */
    public static String normalize(String text) {
        String trimmed = text == null ? "" : text.trim();
        if (trimmed.matches("#[A-Fa-f0-9]{6}")) {
            return trimmed;
        }
        return app.image.ImageHelper.buildWhereClause(trimmed);
    }
}
