/*
 * Callback that receives a Throwable, plus a shared default instance that factories use.
 */
package app.worker;

import handler.DefaultExceptionHandler;

public interface ExceptionHandler {
    void handleException(Throwable th);

    DefaultExceptionHandler DEFAULT_POLICY = new DefaultExceptionHandler(19, null);
}
