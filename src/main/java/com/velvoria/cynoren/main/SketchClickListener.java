/*
 * Closes the image dialog fragment it was given whenever the view it listens to is clicked.
 */
package com.velvoria.cynoren.main;

import android.view.View;

public final class SketchClickListener implements View.OnClickListener {
    public final main_sketch.ImageDialogFragment sketch;

    public SketchClickListener(main_sketch.ImageDialogFragment sketch) {
        this.sketch = sketch;
    }

    public final void onClick(View view) {
        sketch.dismiss();
    }
}
