/** Stand-in for the image loader's uncaught-throwable strategy (merged multi-role class; kind 19 = log and go on). */
package handler;

import android.util.Log;
import app.worker.ExceptionHandler;

public final class DefaultExceptionHandler implements ExceptionHandler {
    public final int kind;

    public DefaultExceptionHandler(int kind, Object target) {
        this.kind = kind;
    }

    @Override
    public void handleException(Throwable th) {
        if (kind == 19) {
            if (th != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
                Log.e("GlideExecutor", "Request threw uncaught throwable", th);
            }
            return;
        }
        if (th != null) {
            throw new RuntimeException("Request threw uncaught throwable", th);
        }
    }
}
