package logging;

import com.android.billingclient.api.BillingClient;

/** The dashboard's billing connection: the Play Billing client once it is built. */
public final class ArtworkLog {
    public final BillingClient client;

    public ArtworkLog(BillingClient client) {
        this.client = client;
    }
}
