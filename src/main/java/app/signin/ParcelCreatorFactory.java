/*
 * Uses one Parcelable.Creator class for many parcelable types, chosen by the type number given to
 * the constructor. Each CREATOR field builds its own instance, and createFromParcel and newArray
 * switch on that number to build the matching object or array. Types 0 and 1 parse safe-parcel
 * fields here, while the other types hand the parcel to each class's own constructor or creator.
 * Any number without a case, including 10, falls to RetainedState.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.o_2;
import com.google.firebase.perf.metrics.Trace;

import service.BitmapLoadTarget;
import service.ServiceConnectionInfo;
import app.parcelstate.ParcelState;
import app.persist.PersistedState;
import app.restore.RestoredState;
import app.retain.RetainedState;
import app.state.SavedState;
import app.store.StoredState;
import com.google.firebase.perf.util.Timer;

public final class ParcelCreatorFactory implements Parcelable.Creator {

    /**
     * Fixed per instance; AccountResult uses 0 and SignInResponse uses 1.
     */
    public final int type;

    public ParcelCreatorFactory(int type) {
        this.type = type;
    }


    @Override
    public final Object createFromParcel(Parcel parcel) {

        switch (type) {

            case 0: {
                // Reads the object header and returns the position where this object's fields end;
                // the loop reads field headers until that point.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                BitmapLoadTarget account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The low 16 bits of a field header hold its id, so the char cast extracts it;
                    // the full header is still passed on so the reader knows the field size.
                    switch ((char) header) {
                        case 1:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            account = SafeParcelReader.createParcelable(
                                    parcel, header, BitmapLoadTarget.CREATOR);
                            break;
                        // Unknown ids are skipped by their size, so parcels with extra fields
                        // still read.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Throws if reading did not stop exactly at end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccountResult(statusCode, account);
            }

            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int sessionId = 0;
                ConnectionResult connectionResult = null;
                ServiceConnectionInfo accountData = null;
                // Same loop for SignInResponse: id 1 is the session, 2 the connection result and 3
                // the account data, and absent fields keep 0 or null.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            sessionId = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            connectionResult = SafeParcelReader.createParcelable(
                                    parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 3:
                            accountData = SafeParcelReader.createParcelable(
                                    parcel, header, ServiceConnectionInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignInResponse(sessionId, connectionResult, accountData);
            }

            case 2:
                return new SavedState(parcel);

            case 3:
                return new RestoredState(parcel);

            // The library's own creator reads the months, validator and first day in its order.
            case 4:
                return CalendarConstraints.CREATOR.createFromParcel(parcel);

            case 5:
                return DateValidatorPointForward.from(parcel.readLong());

            // Java evaluates arguments left to right, so the first int read is passed first, and
            // this order must match how the values were written.
            case 6:
                return o_2.a(parcel.readInt(), parcel.readInt());

            case 7:
                return new com.google.android.material.timepicker.g_2(parcel);

            case 8:
                return new StoredState(parcel);

            case 9:
                return Trace.CREATOR.createFromParcel(parcel);

            case 11:
                return new ParcelState(parcel);

            case 12:
                return Timer.CREATOR.createFromParcel(parcel);

            case 13:
                return new PersistedState(parcel);

            default:
                return new RetainedState(parcel);
        }

    }

    /**
     * Must cover the same numbers as createFromParcel, so each type gets arrays of the class it
     * creates.
     */
    @Override
    public final Object[] newArray(final int n) {
        switch (type) {
            case 0:
                return new AccountResult[n];
            case 1:
                return new SignInResponse[n];
            case 2:
                return new SavedState[n];
            case 3:
                return new RestoredState[n];
            case 4:
                return new CalendarConstraints[n];
            case 5:
                return new DateValidatorPointForward[n];
            case 6:
                return new o_2[n];
            case 7:
                return new com.google.android.material.timepicker.g_2[n];
            case 8:
                return new StoredState[n];
            case 9:
                return new Trace[n];
            case 11:
                return new ParcelState[n];
            case 12:
                return new Timer[n];
            case 13:
                return new PersistedState[n];
            default:
                return new RetainedState[n];
        }
    }
}
