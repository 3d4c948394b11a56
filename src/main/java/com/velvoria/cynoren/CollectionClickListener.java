/*
 * Handles a tap on a collection row. It records the row as the dashboard's current list, logs an
 * open event and lists the collection's artworks in a dialog. Picking an artwork asks for
 * confirmation, then removes it through a DialogActionListener in role 5, and drops the collection
 * from the dashboard once it is empty. The dialog's Search button instead shows the whole
 * collection through the dashboard search.
 */
package com.velvoria.cynoren;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.dashboard.CollectionAdapter;
import app.dashboard.CollectionViewHolder;
import app.dashboard.DashboardHolder;
import app.ui.DialogActionListener;
import store.SaveList;

/**
 * Opens a collection: its artworks in a list (tap one to remove it) and a button that shows the
 * collection on the dashboard through the "collection:" search.
 */
public final class CollectionClickListener implements View.OnClickListener {
    public final CollectionAdapter adapter;
    public final CollectionViewHolder holder;

    public CollectionClickListener(CollectionAdapter adapter, CollectionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        final main_dashboard dashboard = adapter.dashboard;
        // holder.position indexes adapter.items, and the item at that index is cast to SaveList,
        // so it must be one or the cast throws ClassCastException.
        dashboard.currentListIndex = holder.position;
        final SaveList list = (SaveList) adapter.items.get(holder.position);
        dashboard.trackEvent(1L, "collection", "open", list.title);
        // entries and list.ids are read with the same index which, so fullNames and ids must stay
        // parallel: entry which is the artwork whose id is ids.get(which).
        final String[] entries = list.fullNames.toArray(new String[0]);
        new AlertDialog.Builder(dashboard)
                .setTitle(list.title)
                .setItems(entries, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        new AlertDialog.Builder(dashboard)
                                .setMessage(dashboard.getString(R.string.remove_from_collection) + " " + entries[which])
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface confirm, int button) {
                                        // The DialogActionListener is invoked directly with the
                                        // confirm dialog and button. The emptiness check below
                                        // reads list.ids afterwards, so it sees an empty list only
                                        // if that call removed the id from it.
                                        new DialogActionListener(new DashboardHolder(dashboard), 5, list.ids.get(which)).onClick(confirm, button);
                                        // An emptied collection leaves the list, as at the next start (SaveList.load skips it).
                                        if (list.ids.isEmpty()) {
                                            // The same SaveList object leaves dataList.
                                            // refreshCollectionList then redraws the adapter, or
                                            // does nothing when no adapter is set.
                                            dashboard.dataList.remove(list);
                                            main_dashboard.refreshCollectionList(dashboard);
                                        }
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                })
                .setPositiveButton(R.string.search, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Spaces in the title become '#': a collection titled "Blue Hour" searches
                        // "collection:Blue#Hour". openSearch trims the text and runs it.
                        dashboard.openSearch("collection:" + list.title.replace(" ", "#"));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
