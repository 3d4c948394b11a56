package app.palette;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The gallery's palette search colours, as colour ints (the same colours as palette.PaletteColors). */
public final class PaletteColors {
    public static final List<Integer> colors;

    static {
        ArrayList<Integer> list = new ArrayList<>();
        for (String hex : palette.PaletteColors.colors) {
            list.add(Color.parseColor(hex));
        }
        colors = Collections.unmodifiableList(list);
    }
}
