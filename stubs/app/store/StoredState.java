/** Stand-in for a library view's saved state (the parcel creator kind 8 of app.signin.ParcelCreatorFactory): the superclass state only. */
package app.store;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.signin.ParcelCreatorFactory;

public class StoredState extends View.BaseSavedState {
    public static final Parcelable.Creator<StoredState> CREATOR = new ParcelCreatorFactory(8);

    public StoredState(Parcel parcel) {
        super(parcel);
    }
}
