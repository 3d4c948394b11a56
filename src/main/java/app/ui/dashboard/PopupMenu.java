package app.ui.dashboard;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Quick-action popup used by the screens' menus: a column of icon and label rows shown under an
 * anchor view. Picking a row passes that row's {@link MenuItem2#id} to
 * {@link #itemClickListener} and then closes the popup.
 */
public final class PopupMenu {
    public final Context context;
    public final ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
    // Gets the id of the picked row
    public ActionCallback itemClickListener;
    // Style code the callers set after show() (4 reflect, 5 auto); it does not change an open popup
    public int animationStyle;
    // Id of the last row the listener reported through select(), -1 before any pick
    public int selectedId = -1;
    public PopupWindow window;
    // Style code display_image sets after show(); like animationStyle it does not change an open popup
    public int popupStyle;
    // Gravity main_find_game sets after show(); it does not move an open popup
    public int gravity;

    public PopupMenu(Context context) {
        this.context = context;
    }

    public void addItem(MenuItem2 item) {
        this.items.add(item);
    }

    public void show(View anchor) {
        float density = this.context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        LinearLayout column = new LinearLayout(this.context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (final MenuItem2 item : this.items) {
            TextView row = new TextView(this.context);
            row.setText(item.title);
            row.setTextColor(0xFF212121);
            row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
            row.setCompoundDrawablePadding(pad);
            row.setPadding(pad, pad, 2 * pad, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pick(item.id);
                }
            });
            column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(this.context);
        scroll.addView(column);
        this.window = new PopupWindow(scroll, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.window.setBackgroundDrawable(new ColorDrawable(0xFFFAFAFA));
        this.window.setOutsideTouchable(true);
        this.window.showAsDropDown(anchor);
    }

    /**
     * Hands the id to the listener first, then closes the popup if the listener has not done so
     * already, so a listener that never calls select() still gets the pick.
     */
    public void pick(int id) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemSelected(id);
        }
        dismiss();
    }

    /**
     * Called by the listeners when they handle a pick: records it and closes the popup.
     */
    public void select(int id) {
        this.selectedId = id;
        dismiss();
    }

    public void dismiss() {
        if (this.window != null && this.window.isShowing()) {
            this.window.dismiss();
        }
    }
}
