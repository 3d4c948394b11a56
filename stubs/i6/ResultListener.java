package i6;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for the play-services connection-failed listener. */
public interface ResultListener {
    void onConnectionFailed(ConnectionResult result);
}
