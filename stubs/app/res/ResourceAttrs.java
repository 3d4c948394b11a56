/** Stand-in for androidx.core's TypedArrayUtils (attribute reads by framework name). */
package app.res;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public final class ResourceAttrs {
    private static final String NAMESPACE = "http://schemas.android.com/apk/res/android";

    private ResourceAttrs() {
    }

    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue(NAMESPACE, name) != null;
    }

    public static float getNamedFloat(TypedArray a, XmlPullParser parser, String name, int index, float defaultValue) {
        return hasAttribute(parser, name) ? a.getFloat(index, defaultValue) : defaultValue;
    }

    public static int getNamedInt(TypedArray a, XmlPullParser parser, String name, int index, int defaultValue) {
        return hasAttribute(parser, name) ? a.getInt(index, defaultValue) : defaultValue;
    }
}
