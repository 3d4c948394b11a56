/** Stand-in for the login SDK's login helpers and e2e parcel (creator kind 3 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package app.login.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginUtils extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<LoginUtils> CREATOR = new app.login.parcel.ParcelCreator(3);

    public LoginUtils(Parcel parcel) {
        super(parcel);
    }

    /** A new end-to-end id for a login attempt: its start time as JSON. */
    public static String generateE2E() {
        org.json.JSONObject e2e = new org.json.JSONObject();
        try {
            e2e.put("init", System.currentTimeMillis());
        } catch (org.json.JSONException ignored) {
        }
        return e2e.toString();
    }
}
