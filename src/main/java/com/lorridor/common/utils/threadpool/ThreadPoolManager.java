/*
 * Lazily creates one shared manager that holds two lazily built pools. Each pool is backed by a
 * ThreadPoolExecutor with one core thread, one maximum thread and an unbounded queue. Tasks given
 * to one pool therefore run one at a time in submission order, while the two pools run
 * independently of each other. The executor inside a pool is only created on the first execute
 * call, so remove and shutdown do nothing before then.
 */
package com.lorridor.common.utils.threadpool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 * 后台线程池管理器
 * </pre>
 */
public class ThreadPoolManager {
    /**
     * 核心线程数
     */
    private static final int corePoolSize = 1;
    /**
     * 最大线程数
     */
    private static final int maxPoolSize = 1;
    /**
     * 空闲线程存活时间（秒）
     */
    private static final long keepAliveSeconds = 0;

    private static ThreadPoolManager instance;

    private ThreadPool primaryPool;

    private ThreadPool secondaryPool;

    /**
     * 获取单例对象
     *
     * @return the instance
     */
    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ThreadPool getPrimaryPool() {
        if (primaryPool == null) {
            // Both pool getters lock on ThreadPool.class, so creating one pool briefly blocks
            // creation of the other.
            synchronized (ThreadPool.class) {
                if (primaryPool == null) {
                    primaryPool = new ThreadPool(corePoolSize, maxPoolSize, keepAliveSeconds);
                }
            }
        }
        return primaryPool;
    }

    /**
     * 获取第二个单线程池，参数与主线程池相同。
     */
    public ThreadPool getSecondaryPool() {
        if (secondaryPool == null) {
            synchronized (ThreadPool.class) {
                if (secondaryPool == null) {
                    secondaryPool = new ThreadPool(corePoolSize, maxPoolSize, keepAliveSeconds);
                }
            }
        }
        return secondaryPool;
    }

    public static class ThreadPool {

        /**
         * 首次提交任务时才创建的执行器。
         */
        private ThreadPoolExecutor executor;

        private int corePoolSize;

        private int maxPoolSize;

        private long keepAliveSeconds;

        private ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveSeconds) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveSeconds = keepAliveSeconds;
        }

        /**
         * Synchronized so that concurrent first calls build a single executor; a keepAliveSeconds
         * of 0 has no effect on the one core thread, which by default never times out.
         */
        public synchronized void execute(Runnable runnable) {
            if (executor == null) {
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>());
            }
            executor.execute(runnable);
        }

        /**
         * 从等待队列中移除尚未执行的任务
         */
        public void remove(Runnable r) {
            if (executor != null) {
                // Only tasks still waiting in the queue are removed, matched by equals on the
                // given Runnable; a task that is already running is not stopped.
                executor.getQueue().remove(r);
            }
        }

        public void shutdown() {
            if (executor != null) {
                // The executor field is kept after shutdown, so later execute calls reach a
                // shut-down executor, which by default rejects them with
                // RejectedExecutionException.
                executor.shutdown();
            }
        }

    }

}
