package com.google.android.gms.internal.measurement;

import androidx.appcompat.view.menu.ActionMenuItem;

import com.velvoria.cynoren.helper.display_image;

import app.ui.dashboard.ActionCallback;
import app.ui.dashboard.PopupMenu;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * Multi-role listener; kind picks the role. Kind 11: the artwork viewer's quick-action popup
 * (first = display_image, second = PopupMenu).
 */
public final class o4_2 implements ActionCallback, d0_2, com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    // Options-menu ids of display_image for the popup ids 0 info, 1 fullscreen, 2 open, 3 back.
    public static final int[] VIEWER_MENU_IDS = {1, 4, 5, 3};
    public final int kind;
    public final Object first;
    public final Object second;

    // Gradient color stops (parsed complex colors): u holds the colors, v the matching offsets.
    public int[] u;
    public float[] v;

    public o4_2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onItemSelected(int id) {
        switch (this.kind) {
            case 12:
                // The detail screen's related-data menu: first = DetailFragment, second = PopupMenu.
                app.ui.ViewDetailClickListener.onRelatedMenuPick((app.ui.DetailFragment) this.first, (PopupMenu) this.second, id);
                return;
            case 11: {
                display_image activity = (display_image) this.first;
                ((PopupMenu) this.second).select(id);
                if (id >= 0 && id < VIEWER_MENU_IDS.length) {
                    activity.onOptionsItemSelected(new ActionMenuItem(activity, 0, VIEWER_MENU_IDS[id], 0, 0, null));
                }
                return;
            }
            default:
                return;
        }
    }

    // Kind 28 (measurement script engine): the const binder of FOR_IN_CONST and
    // FOR_OF_CONST; first = scope, second = variable name.
    public o4_2(Object scope, int kind, Object name) {
        this.kind = kind;
        this.first = scope;
        this.second = name;
    }

    // Declares the loop variable as a constant in a new child scope for each pass.
    @Override
    public app.scope.ArtistItem n(o_2 value) {
        app.scope.ArtistItem child = ((app.scope.ArtistItem) this.first).createChild();
        child.declare((String) this.second, value);
        child.constants.put((String) this.second, Boolean.TRUE);
        return child;
    }

    // Stored-data reader (analytics SDK): first = file, second = serializer (app.dispatch.f2_2).
    public o4_2(File file, String name, int kind, Object serializer) {
        this.kind = kind;
        this.first = file;
        this.second = serializer;
    }

    // Reads the file through the serializer; null when the file is missing or unreadable.
    public Object r() {
        File file = (File) this.first;
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            return ((app.dispatch.f2_2) this.second).p(in);
        } catch (Throwable e) {
            return null;
        } finally {
            v8.SdkVersion.closeQuietly(in);
        }
    }

    public o4_2(ArrayList<Integer> colors, ArrayList<Float> offsets) {
        this(null, null, 0);
        int size = colors.size();
        this.u = new int[size];
        this.v = new float[size];
        for (int i = 0; i < size; i++) {
            this.u[i] = colors.get(i);
            this.v[i] = offsets.get(i);
        }
    }

    public o4_2(int startColor, int centerColor, int endColor) {
        this(null, null, 0);
        this.u = new int[]{startColor, centerColor, endColor};
        this.v = new float[]{0.0f, 0.5f, 1.0f};
    }

    public o4_2(int startColor, int endColor) {
        this(null, null, 0);
        this.u = new int[]{startColor, endColor};
        this.v = new float[]{0.0f, 1.0f};
    }

    // Kind 14: the image listener of a dashboard artist row (ListAdapter type 1);
    // first = ListAdapter, second = app.dashboard.ArtistViewHolder. A failed load shows the
    // "unavailable" icon.
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        if (this.kind == 14 && this.second instanceof app.dashboard.ArtistViewHolder) {
            ImageView image = ((app.dashboard.ArtistViewHolder) this.second).image;
            if (image != null) {
                image.setImageResource(com.velvoria.cynoren.R.drawable.icon_unavailable);
            }
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
