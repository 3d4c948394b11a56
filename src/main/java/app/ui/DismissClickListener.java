/*
 * Closes the DetailFragment.ImageDialogFragment it was built with, calling its dismiss method on
 * every click.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DetailFragment.ImageDialogFragment dialog;

    public DismissClickListener(DetailFragment.ImageDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
