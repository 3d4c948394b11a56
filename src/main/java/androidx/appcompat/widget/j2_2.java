package androidx.appcompat.widget;

import android.view.View;
import android.widget.AbsListView;

import app.ui.MainOverviewFragment;

/**
 * Multi-role scroll listener of the app's grids; kind picks the role, u is the owner. Kind 1: the
 * gallery grid shows its "more" footer button once the last cell is on screen.
 */
public final class j2_2 implements AbsListView.OnScrollListener {
    public final int kind;
    public final Object u;

    public j2_2(int kind, Object owner) {
        this.kind = kind;
        this.u = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (this.kind) {
            case 1: {
                MainOverviewFragment fragment = (MainOverviewFragment) this.u;
                if (fragment.footerButton == null) {
                    return;
                }
                boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
                fragment.footerButton.setVisibility(atEnd ? View.VISIBLE : View.GONE);
                return;
            }
            default:
                return;
        }
    }
}
