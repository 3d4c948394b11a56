/** Stand-in for the login SDK's login client: the activity that starts login intents and receives their results. */
package app.login.parcel;

import android.app.Activity;
import android.content.Context;

public class LoginClient {
    public final Activity activity;

    public LoginClient(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }
}
