package app.dashboard;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.h3_2;

import com.android.billingclient.api.Purchase;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.main_pager;
import com.google.android.gms.internal.ads.f40;
import com.google.android.gms.internal.ads.qw;
import com.google.common.collect.n0_2;

import app.cynoren.util.ArtAppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import w6.o4_2;

import x8.j1_2;

public final class DashboardCallbacks implements h3_2, jb.a_2 {
    public final main_dashboard dashboard;

    public DashboardCallbacks(main_dashboard dashboard) {
        this.dashboard = dashboard;
    }

    /* ────────── Search listener ────────── */
    @Override
    public void a() { }
    @Override public void m() { }
    @Override public void x()  { }
    @Override public void b(String q) {
        dashboard.trackEvent(1L, "input", "click", "menu_search_submit");
        dashboard.openSearch(q);
    }
    @Override public void z(o4_2 err) { }

    /* ────────── IAB detail loader ────────── */

    public void startSubscriptionQuery(u2.f_2 dr) {
        dr.toString();
        File logDir = ArtAppUtils.artistsDir;
        if (dr.b == 0) {
            u2.a_2 sharedClient = main_dashboard.billingClient;
            main_dashboard activity = dashboard;

            ea.c_2 paramsBuilder = new ea.c_2((qw) null);
            Object[] products = new Object[1];
            f40 productBuilder = new f40();
            productBuilder.t = "YOUR_SUBSCRIPTION_PRODUCT_ID";
            productBuilder.u = "subs";
            products[0] = new u2.k_2(productBuilder);
            com.google.common.collect.p_2 emptyIterator = com.google.common.collect.t_2.u;
            n6.a_2.f(1, products);
            n0_2 productList = com.google.common.collect.t_2.w(1, products);
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Every product except "play_pass_subs" must share one product type
            HashSet productTypes = new HashSet<>();
            com.google.common.collect.a_2 productIterator = productList.listIterator(0);
            while (productIterator.hasNext()) {
                u2.k_2 product = (u2.k_2) productIterator.next();
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.u = com.google.android.gms.internal.play_billing.e_2.x(productList);
            u2.l_2 params = new u2.l_2(paramsBuilder);
            u2.a_2 client = main_dashboard.billingClient;
            DashboardCallbacks listener = new DashboardCallbacks(activity);
            ArrayList details;
            if (!client.a()) {
                client.f.H(j1_2.A(2, 7, u2.q.h));
                details = new ArrayList<>();
            } else if (!client.p) {
                com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                        "Querying product details is not supported.");
                client.f.H(j1_2.A(20, 7, u2.q.m));
                details = new ArrayList<>();
            } else {
                if (client.e(new u2.n_2(client, params, listener, 2), 30000L,
                        new androidx.appcompat.widget.j_2(client, listener, 14), client.b()) != null) {
                    return;
                }
                u2.f_2 error = client.a != 0 && client.a != 3 ? u2.q.f : u2.q.h;
                client.f.H(j1_2.A(25, 7, error));
                details = new ArrayList<>();
            }
            listener.setProductDetails(details);
        }
    }
    public void setProductDetails(ArrayList list) {
        dashboard.productDetails = list;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((u2.j_2) iterator.next()).toString();
            File logDir = ArtAppUtils.artistsDir;
        }
    }
    public void onPurchasesUpdated(u2.f_2 dr, List list) {
        if (dr.b == 0 && list != null){
            for(Purchase p : (List<Purchase>) list) {
            }
            SharedPreferences.Editor editor = dashboard.sharedPrefs.edit();
            editor.putBoolean("tempPrem", true);
            editor.commit();
            editor.putBoolean("cynoren_key_iap_pb", true);
            editor.putBoolean("cynoren_key_final", true);
            editor.commit();
            AlertDialog.Builder b = new AlertDialog.Builder(dashboard);
            b.setMessage(dashboard.getString(R.string.iap_upgrade_ok));
            b.setNegativeButton(R.string.back, new BillingDialogListener(this, 0));
            b.setPositiveButton(R.string.restart, new BillingDialogListener(this, 1));
            AlertDialog alert2 = b.create();
            alert2.show();
        } else if (dr.b == 1) {
        } else {
            AlertDialog.Builder b = new AlertDialog.Builder(dashboard);
            b.setMessage(dashboard.getString(R.string.iap_upgrade_fail));
            b.setNegativeButton(R.string.back, new BillingDialogListener(this, 2));
            AlertDialog alert2 = b.create();
            alert2.show();
        }
    }

    @Override
    public void u(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            u2.a_2 client = main_dashboard.billingClient;
            int averageColor = dashboard.getAverageColor(loadedImage);
            File logDir = ArtAppUtils.artistsDir;
            String colorCode = String.format("#%06X", 0xFFFFFF & averageColor);
            String s = colorCode;
            if(!TextUtils.isEmpty(s)) {

                Intent intent = new Intent(dashboard, main_pager.class);
                Bundle extras = new Bundle();
                extras.putString("feature", "dashboard_featured_search_ARTWORK");
                extras.putString("data", s);
                intent.putExtras(extras);
                dashboard.startActivity(intent);
            }
        }
    }
}
