/*
 * Starts a login in another app: builds an intent from the request's app id, permissions,
 * audience, auth type and code challenge, keeps it only if it resolves to an activity whose
 * package passes IntentValidator, and then launches it for a result. Reading from and writing to a
 * Parcel are left to ClientInfo, and CREATOR is ParcelCreator kind 0.
 */
package app.login.parcel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

import com.facebook.p_2;
import sdk.SdkValidator;
import intents.IntentBuilder;
import intents.IntentValidator;
import intents.LoginParams;

public final class LoginActivityHandler extends ClientInfo {
    public static final Parcelable.Creator<LoginActivityHandler> CREATOR = new ParcelCreator(0);

    public LoginActivityHandler(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getLoginTypeName() {
        return "fb_lite_login";
    }

    @Override
    public final boolean startLogin(ClientInfoImpl request) {
        String e2e = LoginUtils.generateE2E();
        Context context = this.host.getContext();
        Intent buildIntent = IntentBuilder.buildIntent(new LoginParams(1, 0), request.appId, (Set) request.permissions, e2e, request.isRerequest(), request.defaultAudience, buildCodeChallenge(request.codeChallengeParam), request.authType);
        ResolveInfo info;
        // Because of short-circuiting, resolveActivity runs only on a non-null intent. Any failed
        // check sets the intent to null, so nothing is launched.
        if (buildIntent == null || (info = context.getPackageManager().resolveActivity(buildIntent, 0)) == null || !IntentValidator.isResolvable(context, info.activityInfo.packageName)) {
            buildIntent = null;
        }
        // The e2e value is logged even when no intent is left to launch.
        putLogValue("e2e", e2e);
        // Reading the static field initializes its class.
        HashSet sdkSet = p_2.a;
        SdkValidator.ensureInitialized();
        // The request code is read only after the two initialization steps above.
        int i = 0 + p_2.i;
        if (buildIntent != null) {
            try {
                // Returns true only once the activity has started. An ActivityNotFoundException
                // falls through to false.
                this.host.activity.startActivityForResult(buildIntent, i);
                return true;
            } catch (ActivityNotFoundException unused) {
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }
}
