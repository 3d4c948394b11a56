/*
 * Closes the given dialog on click. Both switch branches dismiss, so kind has no effect on
 * behavior.
 */
package app.dashboard;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	public final int kind;
	public final Dialog dialog;
	
	public DismissClickListener(Dialog d, int k) {
		this.dialog = d;
		this.kind = k;
	}
	
	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				this.dialog.dismiss();
				break;
			default:
				this.dialog.dismiss();
				break;
		}
	}
}
