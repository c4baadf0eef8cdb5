package com.belrilin.di.executor;

import io.reactivex.Scheduler;

/**
 * Abstraction over the {@link Scheduler} on which results are delivered
 * (the main UI thread).
 */
public interface PostExecutionThread {
    /**
     * Scheduler that results are delivered on; MultiUseCase passes it to observeOn.
     */
    Scheduler getScheduler();
}
