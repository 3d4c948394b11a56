package h6;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for the play-services client that receives connection failures. */
public interface ConnectionClient {
    void onConnectionFailed(ConnectionResult result);
}
