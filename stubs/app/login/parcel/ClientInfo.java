/**
 * Stand-in for the login SDK's login method handler base: a parcelable step of a login attempt
 * with its host client and the values it logs (parcelled as a string map).
 */
package app.login.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public abstract class ClientInfo implements Parcelable {
    /** The login client running this method; set by the client before startLogin. */
    public LoginClient host;
    public Map<String, String> loggingExtras;

    protected ClientInfo(Parcel parcel) {
        int size = parcel.readInt();
        if (size >= 0) {
            loggingExtras = new HashMap<>();
            for (int n = 0; n < size; n++) {
                loggingExtras.put(parcel.readString(), parcel.readString());
            }
        }
    }

    public abstract String getLoginTypeName();

    public abstract boolean startLogin(ClientInfoImpl request);

    /** Remembers a value to log with this attempt. */
    public void putLogValue(String key, String value) {
        if (loggingExtras == null) {
            loggingExtras = new HashMap<>();
        }
        loggingExtras.put(key, value);
    }

    /** The S256 code challenge of a code verifier (URL-safe base64 of its SHA-256, no padding), or null. */
    public String buildCodeChallenge(String codeVerifier) {
        if (codeVerifier == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (loggingExtras == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(loggingExtras.size());
        for (Map.Entry<String, String> entry : loggingExtras.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }
}
