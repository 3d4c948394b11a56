/*
 * Opens a search with the field's text when Enter is pressed in the given EditText, then logs the
 * search.
 */
package app.dashboard;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.velvoria.cynoren.main_dashboard;

public final class SearchKeyListener implements View.OnKeyListener {
    public final main_dashboard dashboard;
    public final EditText searchField;

    public SearchKeyListener(main_dashboard activity, EditText editText) {
        dashboard = activity;
        searchField = editText;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Action 0 is KeyEvent.ACTION_DOWN and 66 is KEYCODE_ENTER, so one press gives one search;
        // returning true consumes the key.
        if (event.getAction() == 0 && keyCode == 66) {
            String query = "" + this.searchField.getText();
            dashboard.openSearch(query);
            dashboard.trackEvent(1L, "search", "search_key_listener", "search_key_listener");
            return true;
        }
        return false;
    }
}
