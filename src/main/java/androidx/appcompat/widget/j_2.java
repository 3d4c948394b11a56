package androidx.appcompat.widget;

import android.util.Log;

/**
 * Multi-role Runnable; kind picks the role. Kind 26: hands the codeless view-tree payload of a
 * screen (DelayedTask kind 1) on; no outside indexing service is reached, so it is only logged.
 */
public final class j_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object data;

    public j_2(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 26:
                Log.d("f4.k", "view tree payload of " + String.valueOf(this.data).length() + " chars");
                return;
            default:
                return;
        }
    }
}
