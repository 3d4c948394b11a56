package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/** Stand-in for the measurement SDK's deferred listener registration. */
public final class k1_2 implements Runnable {
    public final f1_2 client;
    public final e1_2 stub;

    public k1_2(f1_2 client, e1_2 stub, int kind) {
        this.client = client;
        this.stub = stub;
    }

    @Override
    public void run() {
        if (client.i == null) {
            return;
        }
        try {
            client.i.registerOnMeasurementEventListener(stub);
        } catch (RemoteException e) {
            Log.w(client.a, "Failed to register event listener", e);
        }
    }
}
