/*
 * Handles the accept button of the rate-the-app dialog for two host types: kind 0 casts the owner
 * to main_dashboard, and any other kind casts it to main_pager. Both open the app's store page,
 * set rateRemindDone in the host's preferences, show a thank-you toast and log two click events,
 * the second tagged with count. Every step sits in one try, so a failed activity start or a wrong
 * host cast skips the rest and the flag is not saved.
 */
package app.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TabHost;
import android.widget.Toast;

import app.delegate.HostActivity;
import app.cynoren.util.ArtAppUtils;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.main_pager;
import logging.ArtworkLog;

import java.io.File;

public final class RateRemindListener implements DialogInterface.OnClickListener {
	public final int kind;
    public final HostActivity owner;
    /**
     * Only used to tag the second click event.
     */
    public final int count;

    public RateRemindListener(HostActivity host, int count, int kind) {
        this.kind = kind;
    	this.owner = host;
        this.count = count;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	switch (this.kind) {
    		case 0:
    			try {
    				((main_dashboard)this.owner).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.velvoria.cynoren")));
    				SharedPreferences.Editor editor = ((main_dashboard)this.owner).sharedPrefs.edit();
    				editor.putBoolean("rateRemindDone", true);
    				// apply writes the preference asynchronously, unlike commit in the other
    				// branch, which writes before returning.
    				editor.apply();
    				ArtAppUtils.showToast(((main_dashboard)this.owner).getString(R.string.thank_you), Toast.LENGTH_SHORT, ((main_dashboard)this.owner));
    				((main_dashboard)this.owner).trackEvent(1, "input", "click", "btn_dialog_remind_rate");
    				((main_dashboard)this.owner).trackEvent(1, "input", "click", "btn_dialog_remind_rate_" + String.valueOf(this.count));
    			} catch (Exception e) {
    				ArtworkLog log = main_dashboard.billingClient;
    				File artistsDir = ArtAppUtils.artistsDir;
    			}
    			break;
    		default:
    			String pkgName = "com.velvoria.cynoren";
				try {
					((main_pager)this.owner).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName)));
					SharedPreferences.Editor editor = ((main_pager)this.owner).prefs.edit();
					editor.putBoolean("rateRemindDone", true);
					editor.commit();
					main_pager.showToast((main_pager)this.owner, ((main_pager)this.owner).getString(R.string.thank_you));
					((main_pager)this.owner).trackClick(1, "input", "click", "btn_dialog_remind_rate");
					((main_pager)this.owner).trackClick(1, "input", "click", "btn_dialog_remind_rate_" + String.valueOf(this.count));
				} catch (Exception e) {
					TabHost host = main_pager.tabHost;
					File artistsDir = ArtAppUtils.artistsDir;
				}
				break;
    	}
    }
}
