/*
 * Binder stub that takes incoming sign-in callback transactions under the ISignInCallbacks
 * descriptor and routes them by transaction code. Most callbacks only read their parcels. Code 8
 * hands its SignInResponse to an ArtistLoader's handler, to be processed on that handler's thread.
 */
package app.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.binder.ParcelReader;
import app.loader.ArtistLoader;
import app.parcel.ResponseTask;

public abstract class SignInCallbacksStub
        extends Binder implements SignInCallbacks, IInterface {
    public SignInCallbacksStub() {
        // Registers this object under the descriptor, so queryLocalInterface returns it to local
        // callers and enforceInterface can check incoming data.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code,
									Parcel data,
									Parcel reply,
									int flags)
			throws RemoteException {

        return dispatchTransaction(code, data, reply, flags);
    }

    public final boolean dispatchTransaction(int code,
											 Parcel data,
											 Parcel reply,
											 int flags)
            throws RemoteException {

        // 16777215 is Binder's LAST_CALL_TRANSACTION: codes above it are system transactions
        // offered to Binder first, while user codes must carry this interface's token.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // A system code that Binder did not handle reaches default and returns false.
        switch (code) {
            // The arguments of these codes are read in order to consume them, with no further
            // action.
            case 3:
                com.google.android.gms.common.ConnectionResult connectionResult =
                        (com.google.android.gms.common.ConnectionResult) ParcelReader.readTyped(data, com.google.android.gms.common.ConnectionResult.CREATOR);
                ActivityResult activityResult =
                        (ActivityResult) ParcelReader.readTyped(data, ActivityResult.CREATOR);
                break;

            case 4:
            case 6:
                Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                break;

            case 7:
                Status status7 = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount)
                        ParcelReader.readTyped(data, GoogleSignInAccount.CREATOR);
                break;

            case 8:
                SignInResponse signInResponse = (SignInResponse)
                        ParcelReader.readTyped(data, SignInResponse.CREATOR);
                // For code 8 this stub must be an ArtistLoader; the response is posted with the
                // value 7 to its handler rather than handled on the binder thread.
                ArtistLoader artistLoader = (ArtistLoader) this;
                ResponseTask responseTask = new ResponseTask(artistLoader, signInResponse, 7);
                artistLoader.handler.post(responseTask);
                break;

            case 9:
                TokenBundle tokenBundle = (TokenBundle)
                        ParcelReader.readTyped(data, TokenBundle.CREATOR);
                break;

            default:
                return false;
        }
        // Handled codes answer with an empty success reply.
        reply.writeNoException();
        return true;
    }
}
