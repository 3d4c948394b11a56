/** Stand-in for the login SDK's native protocol: builds the intent that asks a native app to log in. */
package intents;

import android.content.Intent;
import android.text.TextUtils;

import java.util.Set;

public final class IntentBuilder {
    private IntentBuilder() {
    }

    /**
     * This stub never checks that the intent resolves to a signed app and gives null only for a
     * null app or application id, while the SDK returns null for an unresolvable activity.
     */
    public static Intent buildIntent(LoginParams app, String applicationId, Set permissions, String e2e,
                                     boolean isRerequest, String defaultAudience, String codeChallenge, String authType) {
        if (app == null || applicationId == null) {
            return null;
        }
        Intent intent = new Intent().setClassName(app.packageName, app.loginActivity);
        intent.putExtra("client_id", applicationId);
        if (permissions != null && !permissions.isEmpty()) {
            intent.putExtra("scope", TextUtils.join(",", permissions));
        }
        if (e2e != null) {
            intent.putExtra("e2e", e2e);
        }
        intent.putExtra("response_type", "id_token,token,signed_request,graph_domain");
        intent.putExtra("return_scopes", "true");
        if (isRerequest) {
            intent.putExtra("default_audience", defaultAudience);
        }
        if (codeChallenge != null) {
            intent.putExtra("code_challenge", codeChallenge);
        }
        intent.putExtra("auth_type", authType);
        return intent;
    }
}
