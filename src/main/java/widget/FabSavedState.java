/*
 * Carries a view's state across a Parcel. writeToParcel stores the base state and then fourteen
 * fields, and the Parcel constructor reads them back. A Parcel has no field names, so the reads
 * must follow exactly the order of the writes. A field added to one method must go in the same
 * place in the other.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.login.parcel.ParcelCreator;

public final class FabSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<FabSavedState> CREATOR = new ParcelCreator(14);

    public final boolean animated;
    public final boolean hasLabels;
    public final boolean expanded;

    public int width;
    public int height;
    public int left;
    public int top;
    public float startX;
    public float startY;

    public float radius;
    public boolean animating;
    public boolean labelsVisible;
    public boolean hidden;
    public boolean menuOpen;

    public FabSavedState(Parcel parcel) {
        super(parcel);

        this.startX = parcel.readFloat();
        this.startY = parcel.readFloat();
        // Booleans travel as ints: any nonzero value reads as true, and writeToParcel writes only
        // 1 or 0.
        this.animated = parcel.readInt() != 0;
        this.radius = parcel.readFloat();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.left = parcel.readInt();
        this.top = parcel.readInt();
        this.hasLabels = parcel.readInt() != 0;
        this.expanded = parcel.readInt() != 0;
        this.animating = parcel.readInt() != 0;
        this.labelsVisible = parcel.readInt() != 0;
        this.hidden = parcel.readInt() != 0;
        this.menuOpen = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The superclass state goes first, to match super(parcel) in the constructor.
        super.writeToParcel(parcel, flags);

        parcel.writeFloat(this.startX);
        parcel.writeFloat(this.startY);
        parcel.writeInt(this.animated ? 1 : 0);
        parcel.writeFloat(this.radius);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.left);
        parcel.writeInt(this.top);
        parcel.writeInt(this.hasLabels ? 1 : 0);
        parcel.writeInt(this.expanded ? 1 : 0);
        parcel.writeInt(this.animating ? 1 : 0);
        parcel.writeInt(this.labelsVisible ? 1 : 0);
        parcel.writeInt(this.hidden ? 1 : 0);
        parcel.writeInt(this.menuOpen ? 1 : 0);
    }
}
