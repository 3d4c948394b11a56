/** Stand-in for a library view's saved state (the parcel creator kind 10 of app.signin.ParcelCreatorFactory): the superclass state only. */
package app.retain;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.signin.ParcelCreatorFactory;

public class RetainedState extends View.BaseSavedState {
    public static final Parcelable.Creator<RetainedState> CREATOR = new ParcelCreatorFactory(10);

    public RetainedState(Parcel parcel) {
        super(parcel);
    }
}
