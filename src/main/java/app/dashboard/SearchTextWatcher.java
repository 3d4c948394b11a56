/*
 * After each edit, passes the search field's text to main_dashboard.applyBackgroundColor, unless
 * built with mode 0.
 */
package app.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvoria.cynoren.main_dashboard;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final main_dashboard dashboard;

    public SearchTextWatcher(main_dashboard dashboard, int i) {
        this.mode = i;
        this.dashboard = dashboard;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Mode 0 ignores edits; any other mode passes the whole current text, not just the changed
        // part, on every change.
        switch (mode) {
            case 0: {
                return;
            }
            default: {
                Editable searchText = editable;
                main_dashboard.applyBackgroundColor(dashboard, searchText.toString());
            }
        }
    }
}
