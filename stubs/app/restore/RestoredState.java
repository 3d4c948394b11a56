/** Stand-in for a library view's saved state (the parcel creator kind 3 of app.signin.ParcelCreatorFactory): the superclass state only. */
package app.restore;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.signin.ParcelCreatorFactory;

public class RestoredState extends View.BaseSavedState {
    public static final Parcelable.Creator<RestoredState> CREATOR = new ParcelCreatorFactory(3);

    public RestoredState(Parcel parcel) {
        super(parcel);
    }
}
