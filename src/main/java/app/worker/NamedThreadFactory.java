/*
 * Creates DataLoaderThread instances in task 0 mode, each running a given Runnable under a
 * numbered name. Each thread carries this factory, so when it runs it reads the strictNetwork flag
 * and sends any failure to the default exception handler.
 */
package app.worker;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ExceptionHandler exceptionHandler;
    public final boolean strictNetwork;
    public final String namePrefix;
    public int threadCount;

    public NamedThreadFactory(String namePrefix, boolean strictNetwork) {
        ExceptionHandler handler = ExceptionHandler.DEFAULT_POLICY;
        this.namePrefix = namePrefix;
        this.exceptionHandler = handler;
        this.strictNetwork = strictNetwork;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        DataLoaderThread thread;
        thread = new DataLoaderThread(this, runnable, "glide-" + namePrefix + "-thread-" + threadCount);
        threadCount++;
        return thread;
    }
}
