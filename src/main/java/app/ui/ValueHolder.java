package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Holds a single int type code; passed where a listener is required and ignores the result.
 */
public final class ValueHolder implements OnInitializationCompleteListener {
    public final int type;

    public ValueHolder(int type) {
        this.type = type;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
