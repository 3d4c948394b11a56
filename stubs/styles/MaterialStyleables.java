package styles;

/** Stand-in for the Material theme-check styleable: textAppearance, enforceMaterialTheme, enforceTextAppearance. */
public final class MaterialStyleables {
    public static final int[] THEME_CHECK_ATTRS = {android.R.attr.textAppearance,
            com.google.android.material.R.attr.enforceMaterialTheme,
            com.google.android.material.R.attr.enforceTextAppearance};
}
