package listener;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.ui.MainOverviewFragment;

/**
 * Multi-role listener; kind picks the role, owner is the screen. Kind 23: pulling the gallery grid
 * down refreshes the gallery (the active feature, else the last query).
 */
public final class ProgressChangeListener implements PullToRefreshBase.OnRefreshListener<GridView> {
    public final int kind;
    public final Object owner;

    public ProgressChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        switch (this.kind) {
            case 23:
                ((MainOverviewFragment) this.owner).refreshFeature("");
                return;
            default:
                refreshView.onRefreshComplete();
                return;
        }
    }
}
