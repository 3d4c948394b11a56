/**
 * Stand-in for the ads SDK's debug-menu dialog helper: builds the dialog's content view (a plain
 * list of the debug actions) and keeps the view it shows.
 */
package app.login.parcel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseActivity {
    public final Context context;
    public Dialog dialog;
    public View contentView;

    public BaseActivity(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    /** A new content view; with troubleshooting on it also lists the troubleshooting entry. */
    public View createContentView(boolean troubleshooting) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Ad debug menu");
        layout.addView(title);
        if (troubleshooting) {
            TextView entry = new TextView(context);
            entry.setText("Troubleshooting");
            layout.addView(entry);
        }
        contentView = layout;
        return layout;
    }

    /** Remembers view as the one the dialog shows. */
    public void bindView(View view) {
        this.contentView = view;
    }
}
