/** Stand-in for the play-services binder proxy base: holds the remote binder. */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class qa_2 implements IInterface {
    public final IBinder remote;

    public qa_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
