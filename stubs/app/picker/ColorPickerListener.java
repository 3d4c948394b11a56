package app.picker;

/** Stand-in for the colour seek bar's colour-change listener. */
public interface ColorPickerListener {
    void onPenColorSelected(int color);
}
