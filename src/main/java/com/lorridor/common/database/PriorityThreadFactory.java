/*
 * Names threads prefix-0, prefix-1 and so on from an atomic counter, and each thread sets its
 * Android priority as the first step of run, so the priority applies to the new thread itself
 * rather than to its creator.
 */
package com.lorridor.common.database;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ThreadFactory that runs each created thread with the given process priority
 */
public class PriorityThreadFactory  implements ThreadFactory{


    private final String namePrefix;
    private final AtomicInteger counter=new AtomicInteger();
    private final int priority;
    public PriorityThreadFactory (final String namePrefix,int priority){
        this.namePrefix=namePrefix;
        this.priority=priority;
    }
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r,namePrefix+"-"+counter.getAndIncrement()){
            @Override
            public void run(){
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        };
    }
}
