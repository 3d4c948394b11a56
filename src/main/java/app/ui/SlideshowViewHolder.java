package app.ui;

import android.view.View;

import com.velvoria.cynoren.main.main_slideshow;

/** Views of one slideshow page; the views are cast to their classes where used. */
public final class SlideshowViewHolder {
    public final main_slideshow activity;
    public final int kind;
    public View infosButton;
    public View itemImage;
    public View starImage;
    public View statsText;
    public View gridItemLayout;
    public int position;
    public Object gestureHandler;

    public SlideshowViewHolder(main_slideshow activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
