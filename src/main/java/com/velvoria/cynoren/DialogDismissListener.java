/*
 * Dismisses the dashboard's image dialog fragment on click, allowing state loss so dismissal also
 * works after the activity has saved its state.
 */
package com.velvoria.cynoren;

import android.view.View;

/** Closes the dashboard's image dialog. */
public final class DialogDismissListener implements View.OnClickListener {
    public final main_dashboard.ImageDialogFragment fragment;

    public DialogDismissListener(main_dashboard.ImageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissAllowingStateLoss();
    }
}
