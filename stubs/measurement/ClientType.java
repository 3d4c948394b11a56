/** Stand-in for the measurement event-params parcel wrapping a Bundle (creator type 23). */
package measurement;

public final class ClientType {
    public static final android.os.Parcelable.Creator<ClientType> CREATOR = new app.parcel.ParcelCreator(23);
    public final android.os.Bundle params;

    public ClientType(android.os.Bundle params) {
        this.params = params;
    }
}
