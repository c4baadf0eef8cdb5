/*
 * Lazily builds, under a class lock, one pool with a single background-priority thread using the
 * SQL-Single-thread prefix, so tasks passed to execute run one at a time in submission order.
 * XsjDatabaseHelper queues its inserts, updates, deletes and execSQL calls here.
 */
package com.lorridor.common.database;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleThreadExecutor {

    private static SingleThreadExecutor instance = null;

    private ExecutorService executor = null;

    private SingleThreadExecutor() {
    }

    public static SingleThreadExecutor getInstance() {
        synchronized (SingleThreadExecutor.class) {
            if (instance == null) {
                instance = new SingleThreadExecutor();
                PriorityThreadFactory threadFactory = new PriorityThreadFactory("SQL-Single-thread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
                instance.executor = Executors.newFixedThreadPool(1, threadFactory);
            }
            return instance;
        }
    }

    public void execute(Runnable r) {
        instance.executor.execute(r);
    }

}
