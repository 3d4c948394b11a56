package app.dashboard;

import com.android.billingclient.api.PurchasesUpdatedListener;

/** Receives the results of a purchase flow (the billing library's purchases-updated callback). */
public interface PurchaseListener extends PurchasesUpdatedListener {
}
