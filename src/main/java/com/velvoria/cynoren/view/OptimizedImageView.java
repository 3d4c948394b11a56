/*
 * Image view that changes nothing in AppCompatImageView's behaviour: both overrides only call the
 * superclass, and declaring requestLayout final stops subclasses from overriding it.
 */
package com.velvoria.cynoren.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class OptimizedImageView extends AppCompatImageView {
    public OptimizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void requestLayout() {
        super.requestLayout();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }
}
