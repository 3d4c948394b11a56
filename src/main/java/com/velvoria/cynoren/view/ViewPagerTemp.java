/*
 * Adds nothing to ViewPager: both constructors pass straight through, so it behaves as the library
 * pager does.
 */
package com.velvoria.cynoren.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The slideshow's pager. */
public class ViewPagerTemp extends ViewPager {
    public ViewPagerTemp(Context context) {
        super(context);
    }

    public ViewPagerTemp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
