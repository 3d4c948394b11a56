/*
 * Handles the dashboard's callbacks. A search view submit opens a search. Google Play Billing
 * results become stored premium flags and dialogs. A finished image load is reduced to its average
 * colour and sent to the pager screen as a search term. Every handler works through the single
 * main_dashboard held in the dashboard field, using its preferences, billing client and image
 * helpers. The subscription query returns its product list asynchronously, then moves to the UI
 * thread and hands the list to a fresh instance's setProductDetails, which stores it on the same
 * activity.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.android.billingclient.api.Purchase;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.main_pager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import logging.ArtworkLog;

import app.cynoren.util.ArtAppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;


public final class DashboardCallbacks implements SearchView.OnQueryTextListener, ImageLoadingListener {
    public final main_dashboard dashboard;

    public DashboardCallbacks(main_dashboard dashboard) {
        this.dashboard = dashboard;
    }

    /* ────────── Search listener ────────── */
    @Override
    public boolean onQueryTextChange(String q) { return false; }
    /**
     * Image load start and cancellation need no action; only a completed load carrying a bitmap
     * leads anywhere.
     */
    @Override public void onLoadingStarted(String imageUri, View view) { }
    @Override public void onLoadingCancelled(String imageUri, View view)  { }
    /**
     * The event is tracked before the search opens; returning true marks the submit as handled, so
     * the SearchView does not run its own default action.
     */
    @Override public boolean onQueryTextSubmit(String q) {
        dashboard.trackEvent(1L, "input", "click", "menu_search_submit");
        dashboard.openSearch(q);
        return true;
    }
    @Override public void onLoadingFailed(String imageUri, View view, FailReason err) { }

    /* ────────── IAB detail loader ────────── */

    public void startSubscriptionQuery(BillingResult dr) {
        dr.toString();
        File logDir = ArtAppUtils.artistsDir;
        // Response code 0 is the billing client's OK; any other setup result skips the query
        // without any message.
        if (dr.getResponseCode() == 0) {
            ArtworkLog sharedClient = main_dashboard.billingClient;
            main_dashboard activity = dashboard;
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("YOUR_SUBSCRIPTION_PRODUCT_ID").setProductType("subs").build();
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(product)).build();
            // The result goes to a separate callbacks object bound to the same activity, so the
            // list still ends up in dashboard.productDetails.
            final DashboardCallbacks listener = new DashboardCallbacks(activity);
            sharedClient.client.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult result, final QueryProductDetailsResult details) {
                    // The billing response can arrive off the main thread, so the list is copied
                    // and stored on the UI thread, where the activity field is written.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.setProductDetails(new ArrayList<>(details.getProductDetailsList()));
                        }
                    });
                }
            });
        }
    }
    /**
     * Stores the given list reference itself on the activity, replacing any earlier product list.
     */
    public void setProductDetails(ArrayList list) {
        dashboard.productDetails = list;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((ProductDetails) iterator.next()).toString();
            File logDir = ArtAppUtils.artistsDir;
        }
    }
    /**
     * Code 0 with a non-null list counts as success. Code 1, the user cancelling, shows nothing.
     * Every other code, and code 0 with a null list, shows the failure dialog.
     */
    public void onPurchasesUpdated(BillingResult dr, List list) {
        if (dr.getResponseCode() == 0 && list != null){
            for(Purchase p : (List<Purchase>) list) {
            }
            // commit writes synchronously, unlike apply, so the premium flags are on disk before
            // the dialog can offer a restart.
            SharedPreferences.Editor editor = dashboard.sharedPrefs.edit();
            editor.putBoolean("tempPrem", true);
            editor.commit();
            editor.putBoolean("cynoren_key_iap_pb", true);
            editor.putBoolean("cynoren_key_final", true);
            editor.commit();
            AlertDialog.Builder b = new AlertDialog.Builder(dashboard);
            b.setMessage(dashboard.getString(R.string.iap_upgrade_ok));
            // Each button gets its own RestartDialogListener with a distinct code: 0 for back and
            // 1 for restart after success, 2 for back after failure.
            b.setNegativeButton(R.string.back, new RestartDialogListener(this, 0));
            b.setPositiveButton(R.string.restart, new RestartDialogListener(this, 1));
            AlertDialog alert2 = b.create();
            alert2.show();
        } else if (dr.getResponseCode() == 1) {
        } else {
            AlertDialog.Builder b = new AlertDialog.Builder(dashboard);
            b.setMessage(dashboard.getString(R.string.iap_upgrade_fail));
            b.setNegativeButton(R.string.back, new RestartDialogListener(this, 2));
            AlertDialog alert2 = b.create();
            alert2.show();
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ArtworkLog client = main_dashboard.billingClient;
            int averageColor = dashboard.getAverageColor(loadedImage);
            File logDir = ArtAppUtils.artistsDir;
            // Masking with 0xFFFFFF drops the alpha byte so the colour prints as six hex digits;
            // an average of 0xFF3366CC becomes "#3366CC".
            String colorCode = String.format("#%06X", 0xFFFFFF & averageColor);
            String s = colorCode;
            if(!TextUtils.isEmpty(s)) {

                Intent intent = new Intent(dashboard, main_pager.class);
                Bundle extras = new Bundle();
                // The extras tag the launch as a featured artwork search and carry the colour code
                // as its data.
                extras.putString("feature", "dashboard_featured_search_ARTWORK");
                extras.putString("data", s);
                intent.putExtras(extras);
                dashboard.startActivity(intent);
            }
        }
    }
}
