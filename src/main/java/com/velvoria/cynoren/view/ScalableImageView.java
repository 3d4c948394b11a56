package com.velvoria.cynoren.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The artwork image view of the sketch screen, the detail view and the pagers: the app's
 * {@link OptimizedImageView} under the name those layouts and callers use.
 */
public class ScalableImageView extends OptimizedImageView {
    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
