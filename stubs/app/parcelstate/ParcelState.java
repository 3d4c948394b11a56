/** Stand-in for a library view's saved state (the parcel creator kind 11 of app.signin.ParcelCreatorFactory): the superclass state only. */
package app.parcelstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.signin.ParcelCreatorFactory;

public class ParcelState extends View.BaseSavedState {
    public static final Parcelable.Creator<ParcelState> CREATOR = new ParcelCreatorFactory(11);

    public ParcelState(Parcel parcel) {
        super(parcel);
    }
}
