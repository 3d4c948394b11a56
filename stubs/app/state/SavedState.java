/** Stand-in for a library view's saved state (the parcel creator kind 2 of app.signin.ParcelCreatorFactory): the superclass state only. */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.signin.ParcelCreatorFactory;

public class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreatorFactory(2);

    public SavedState(Parcel parcel) {
        super(parcel);
    }
}
