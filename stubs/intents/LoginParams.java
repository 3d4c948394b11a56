/** Stand-in for the login SDK's native app info: which app (kind 1 = the lite app, else the main app) a login intent targets. */
package intents;

public final class LoginParams {
    public final String packageName;
    public final String loginActivity;

    public LoginParams(int kind, int flags) {
        if (kind == 1) {
            this.packageName = "com.facebook.lite";
            this.loginActivity = "com.facebook.lite.platform.LoginGDPDialogActivity";
        } else {
            this.packageName = "com.facebook.katana";
            this.loginActivity = "com.facebook.katana.ProxyAuth";
        }
    }
}
