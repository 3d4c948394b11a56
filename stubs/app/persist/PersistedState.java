/** Stand-in for a library view's saved state (the parcel creator kind 13 of app.signin.ParcelCreatorFactory): the superclass state only. */
package app.persist;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.signin.ParcelCreatorFactory;

public class PersistedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PersistedState> CREATOR = new ParcelCreatorFactory(13);

    public PersistedState(Parcel parcel) {
        super(parcel);
    }
}
