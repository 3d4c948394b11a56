/** Stand-in for androidx.core's R.styleable.GradientColor and GradientColorItem (framework attrs, ascending ids). */
package app.attrs;

public final class GradientStyleable {
    // startColor 0, endColor 1, type 2, centerX 3, centerY 4, gradientRadius 5, tileMode 6,
    // centerColor 7, startX 8, startY 9, endX 10, endY 11
    public static final int[] gradientColor = {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX,
            android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    // color 0, offset 1
    public static final int[] gradientColorItem = {android.R.attr.color, android.R.attr.offset};

    private GradientStyleable() {
    }
}
