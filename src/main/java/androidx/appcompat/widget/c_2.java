package androidx.appcompat.widget;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * Multi-role click listener; kind picks the role. Kinds 2 (detail view) and 3 (sketch screen):
 * the drawing dialog's colour button opens the pen settings dialog held in target.
 */
public final class c_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object target;

    public c_2(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2:
            case 3:
                ((Dialog) this.target).show();
                return;
            case 5:
                addToCollection();
                return;
            case 6:
                openArtwork();
                return;
            case 7:
                openDashboardPage((app.ui.ImagePagerAdapter) this.owner, (app.dashboard.ArtworkViewHolder) this.target);
                return;
            default:
                return;
        }
    }

    // ---- kinds 5 and 6: the dashboard's collection add button and pager page ----

    /** Adds the dashboard's picked artwork to the collection of the row; the file is saved. */
    private void addToCollection() {
        app.dashboard.CollectionAdapter adapter = (app.dashboard.CollectionAdapter) owner;
        app.dashboard.CollectionViewHolder holder = (app.dashboard.CollectionViewHolder) target;
        com.velvoria.cynoren.main_dashboard dashboard = adapter.dashboard;
        store.SaveList list = (store.SaveList) adapter.items.get(holder.position);
        boolean added = dashboard.artworkInfo != null && list.add(dashboard.artworkInfo);
        dashboard.trackEvent(1L, "collection", "add", list.title);
        app.cynoren.util.ArtAppUtils.showToast(dashboard.getString(added ? com.velvoria.cynoren.R.string.done : com.velvoria.cynoren.R.string.already_in_collection),
                Toast.LENGTH_SHORT, dashboard);
        adapter.notifyDataSetChanged();
    }

    /** Opens the page's artwork in the gallery's detail tab. */
    private void openArtwork() {
        app.dashboard.SearchPagerAdapter adapter = (app.dashboard.SearchPagerAdapter) owner;
        app.dashboard.ArtworkViewHolder holder = (app.dashboard.ArtworkViewHolder) target;
        com.velvoria.cynoren.main_dashboard dashboard = adapter.dashboard;
        String titleVar = (String) adapter.names.get(holder.position);
        dashboard.trackEvent(1L, "pager", "open_detail", titleVar);
        Intent intent = new Intent(dashboard, com.velvoria.cynoren.main_pager.class);
        Bundle extras = new Bundle();
        extras.putString("feature", "featured_artwork");
        extras.putString("img_data_var", titleVar);
        extras.putString("intent_from", "dashboard");
        intent.putExtras(extras);
        dashboard.startActivity(intent);
    }

    /** Kind 7: a page of the dashboard's featured pager opens that artwork in the detail view. */
    private static void openDashboardPage(app.ui.ImagePagerAdapter adapter, app.dashboard.ArtworkViewHolder holder) {
        com.velvoria.cynoren.main_dashboard dashboard = (com.velvoria.cynoren.main_dashboard) adapter.host;
        if (dashboard.frequencyTitleVars == null || holder.position >= dashboard.frequencyTitleVars.size()) {
            return;
        }
        Intent intent = new Intent(dashboard, com.velvoria.cynoren.main_pager.class);
        Bundle extras = new Bundle();
        extras.putString("feature", "featured_artwork");
        extras.putString("img_data_var", dashboard.frequencyTitleVars.get(holder.position));
        extras.putString("intent_from", "dashboard");
        intent.putExtras(extras);
        dashboard.startActivity(intent);
    }
}
