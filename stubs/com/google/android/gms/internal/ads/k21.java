/** Stand-in for the ads SDK's direct executor: runs each task on the calling thread. */
package com.google.android.gms.internal.ads;

public enum k21 implements v21 {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
