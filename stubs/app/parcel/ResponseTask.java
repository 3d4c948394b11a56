/** Stand-in for the play-services runnable that hands a sign-in response to its coordinator on the coordinator's handler (kind 7). */
package app.parcel;

import app.loader.ArtistLoader;
import app.signin.SignInResponse;

public final class ResponseTask implements Runnable {
    public final ArtistLoader loader;
    public final SignInResponse response;

    public ResponseTask(ArtistLoader loader, SignInResponse response, int kind) {
        this.loader = loader;
        this.response = response;
    }

    @Override
    public void run() {
        loader.onSignInComplete(response);
    }
}
