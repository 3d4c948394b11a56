package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the measurement SDK's client: registered listeners, the remote service and a worker. */
public class f1_2 {
    public final String a = "FA";
    public final List e = new ArrayList();
    public Service i;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public interface Service {
        void registerOnMeasurementEventListener(e1_2 listener) throws RemoteException;
    }

    /** Runs the call on the worker thread. */
    public final void f(k1_2 call) {
        worker.execute(call);
    }
}
