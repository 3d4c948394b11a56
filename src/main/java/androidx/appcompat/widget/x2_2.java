package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.MainOverviewFragment;

/**
 * Multi-role text watcher; kind picks the role, u is the owner. Kind 1: the gallery search box
 * keeps the typed text as the fragment's current query.
 */
public final class x2_2 implements TextWatcher {
    public final int kind;
    public final Object u;

    public x2_2(int kind, Object owner) {
        this.kind = kind;
        this.u = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 1:
                ((MainOverviewFragment) this.u).currentQuery = s == null ? "" : s.toString();
                return;
            default:
                return;
        }
    }
}
