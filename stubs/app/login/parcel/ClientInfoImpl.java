/** Stand-in for the login SDK's login request (creator kind 4 of ParcelCreator): app id, permissions, audience, auth type, code challenge and re-request flag. */
package app.login.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ClientInfoImpl implements Parcelable {
    public static final Parcelable.Creator<ClientInfoImpl> CREATOR = new ParcelCreator(4);
    public String appId;
    public Set<String> permissions;
    public String defaultAudience;
    public String authType;
    public String codeChallengeParam;
    public boolean rerequest;

    /**
     * Reads and writes only these six fields, in this order; the login SDK's request also parcels
     * others, such as its login behavior and auth id.
     */
    public ClientInfoImpl(Parcel parcel) {
        this.appId = parcel.readString();
        ArrayList<String> list = parcel.createStringArrayList();
        this.permissions = list != null ? new HashSet<>(list) : new HashSet<String>();
        this.defaultAudience = parcel.readString();
        this.authType = parcel.readString();
        this.codeChallengeParam = parcel.readString();
        this.rerequest = parcel.readInt() != 0;
    }

    public boolean isRerequest() {
        return rerequest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appId);
        parcel.writeStringList(new ArrayList<>(permissions));
        parcel.writeString(defaultAudience);
        parcel.writeString(authType);
        parcel.writeString(codeChallengeParam);
        parcel.writeInt(rerequest ? 1 : 0);
    }
}
