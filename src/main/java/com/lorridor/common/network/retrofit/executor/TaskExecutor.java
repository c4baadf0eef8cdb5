/*
 * Runs submitted tasks on a fixed-core thread pool whose threads are named by a counting factory.
 * Up to three core threads run tasks at once. Further tasks wait in an unbounded
 * LinkedBlockingQueue instead of being rejected. Threads are named android_0, android_1 and so on,
 * in creation order.
 */
package com.lorridor.common.network.retrofit.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 自定义线程池
 */
public class TaskExecutor implements Executor {

    private final static int CORE_POOL_SIZE = 3;
    private final static int MAX_POOL_SIZE = 5;
    /**
     * By default, ThreadPoolExecutor applies this idle timeout only to threads beyond the core
     * size.
     */
    private final static int KEEP_ALIVE_TIME = 10;
    private final static TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private final ThreadFactory threadFactory = new NamedThreadFactory();
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
            KEEP_ALIVE_UNIT, workQueue, threadFactory);

    @Override
    public void execute(Runnable command) {
        // Rejects null up front with IllegalArgumentException, instead of the NullPointerException
        // that ThreadPoolExecutor itself would throw.
        if (command == null)
            throw new IllegalArgumentException(
                    "Runnable to execute cannot be null");
        threadPool.execute(command);
    }



    private static class NamedThreadFactory implements ThreadFactory {

        private final static String THREAD_NAME_PREFIX = "android_";

        private int threadCount = 0;

        /**
         * synchronized keeps threadCount increments from colliding when the pool creates threads
         * concurrently, so no two threads get the same name.
         */
        @Override
        public synchronized Thread newThread(Runnable r) {
            return new Thread(r, THREAD_NAME_PREFIX + threadCount++);
        }
    }
}
