package palette;

/** The colours offered by the dashboard's palette search, as "#RRGGBB". */
public final class PaletteColors {
    public static final String[] colors = {
        "#B71C1C", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3", "#00BCD4", "#009688", "#4CAF50",
        "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E", "#212121", "#F5F5DC"
    };
}
