/*
 * Wraps a service binder with the ISignInService descriptor, passing both and the value 1 to qa_2.
 */
package app.signin;

import android.os.IBinder;

import com.google.android.gms.internal.ads.qa_2;

public final class SignInServiceProxy extends qa_2 {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService", 1);
    }
}
