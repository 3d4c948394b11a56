/** Stand-in for the play-services sign-in coordinator: receives the sign-in callbacks on its handler and keeps the last response. */
package app.loader;

import android.os.Handler;
import android.os.Looper;

import app.signin.SignInCallbacksStub;
import app.signin.SignInResponse;

public class ArtistLoader extends SignInCallbacksStub {
    public final Handler handler;

    public ArtistLoader(Handler handler) {
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    /** Called on the handler's thread with a sign-in response. */
    public void onSignInComplete(SignInResponse response) {
    }
}
