package com.velvoria.cynoren.main;

import android.view.View;

public final class SketchClickListener implements View.OnClickListener {
    public final com.velvoria.cynoren.main.ImageDialogFragment sketch;

    public SketchClickListener(com.velvoria.cynoren.main.ImageDialogFragment sketch) {
        this.sketch = sketch;
    }

    /**
     * Any click closes the dialog fragment, passing false for both arguments.
     */
    public final void onClick(View view) {
        sketch.dismissDialog(false, false);
    }
}
