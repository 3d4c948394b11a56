package app.styles;

import androidx.appcompat.R;

/** Stand-in for the appcompat text-view styleable (attribute index 14 is emojiCompatEnabled). */
public final class Styleables {
    public static final int[] textView = R.styleable.AppCompatTextView;
}
