/*
 * Runs submitted Runnables on one ThreadPoolExecutor, built in the constructor from a
 * LinkedBlockingQueue and a thread factory that numbers its threads. execute rejects null, then
 * hands the task to the pool. The pool, queue and factory are created together and live as long as
 * this object.
 */
package com.belrilin.di.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Decorated {@link ThreadPoolExecutor} that will execute the Interactors in the background thread.
 */
public class BackgroundThreadExecutor implements ThreadExecutor {

    /**
     * Pool limits are three core threads and five threads at most. A thread above the core count
     * ends after ten seconds idle.
     */
    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_TIME = 10;
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    private final BlockingQueue<Runnable> workQueue;
    private final ThreadFactory threadFactory;
    private final ThreadPoolExecutor threadPool;

    @Inject
    public BackgroundThreadExecutor() {
        this.workQueue = new LinkedBlockingQueue<>();
        this.threadFactory = new NamedThreadFactory();
        this.threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_TIME, KEEP_ALIVE_UNIT,
                this.workQueue, this.threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {

        // Null is turned away here with IllegalArgumentException, so the pool never receives it.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }

        this.threadPool.execute(runnable);
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private static final String THREAD_NAME_PREFIX = "android_";

        private int counter = 0;

        @Override
        public synchronized Thread newThread(Runnable runnable) {
            // synchronized keeps counter increments from being lost across threads, so the names
            // run android_0, android_1 and so on.
            return new Thread(runnable, THREAD_NAME_PREFIX + (counter++));
        }
    }
}
