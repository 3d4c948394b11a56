package app.signin;

import android.os.IInterface;

/**
 * The sign-in callbacks interface (descriptor com.google.android.gms.signin.internal.ISignInCallbacks)
 * that SignInCallbacksStub receives over binder.
 */
public interface SignInCallbacks extends IInterface {
}
