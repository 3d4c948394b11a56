package app.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/** Tab content for a TabHost whose pages live in a ViewPager: an empty view. */
public final class TabContentFactory implements TabHost.TabContentFactory {
    public final Context context;

    public TabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
