package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dashboard.PurchaseListener;
import app.dispatch.TaggedHolder;

import com.google.android.gms.internal.measurement.o4_2;

/**
 * Stand-in for the billing library's purchase broadcast receiver. No billing service runs here, so
 * it never reports a purchase.
 */
public final class PurchaseReceiver extends BroadcastReceiver {
    public final TaggedHolder owner;
    public boolean registered;

    public PurchaseReceiver(TaggedHolder owner, PurchaseListener listener, o4_2 callback) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
