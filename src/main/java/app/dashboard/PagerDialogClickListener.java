/*
 * Answers a dialog button on main_pager with the action fixed at construction. The clicked-button
 * index is ignored. The actions can open the dashboard, cancel, close the pager, open the
 * developer's store page, or set one of two rating-reminder flags in pager.prefs.
 */
package app.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.main_pager;

public final class PagerDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final int action;

    public final main_pager pager;


	public PagerDialogClickListener(main_pager pager, int action) {
	    this.action = action;
		this.pager = pager;
	}

	@Override
	public final void onClick(DialogInterface dialog, int view) {
	    switch (this.action) {
            case 0:
                //go dashboard
                Intent dashboardIntent = new Intent(pager, main_dashboard.class);
                pager.startActivity(dashboardIntent);
                // Finishing after the launch removes the pager, so pressing back from the
                // dashboard does not return to it.
                pager.finish();
                return;
            case 1:
                // Actions 1 and 4 both just cancel the dialog.
                dialog.cancel();
                return;
            case 2:
                pager.finish();
                return;
            case 3:
                Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                pager.startActivity(intent1);
                return;
            case 4:
                dialog.cancel();
                return;
            case 5:
                //REMIND LATER
                SharedPreferences.Editor prefsEdit1 = pager.prefs.edit();
                prefsEdit1.putBoolean("rateRemindLater", true);
                // commit writes to storage before returning. Its success result is not checked.
                prefsEdit1.commit();
                return;
            default:
                //NEVER REMIND
                SharedPreferences.Editor prefsEdit2 = pager.prefs.edit();
                // Reached for action 6 and above, and for negative codes.
                prefsEdit2.putBoolean("rateRemindNever", true);
                prefsEdit2.commit();
                return;
        }
	}
}
