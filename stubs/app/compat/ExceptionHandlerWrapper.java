package app.compat;

import app.dispatch.TaggedHolder;

/** Stand-in for a library uncaught-exception wrapper: passes every exception on to the previous handler. */
public final class ExceptionHandlerWrapper implements Thread.UncaughtExceptionHandler {
    public final TaggedHolder owner;

    public ExceptionHandlerWrapper(TaggedHolder owner) {
        this.owner = owner;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Object previous = owner.second;
        if (previous instanceof Thread.UncaughtExceptionHandler) {
            ((Thread.UncaughtExceptionHandler) previous).uncaughtException(thread, throwable);
        }
    }
}
