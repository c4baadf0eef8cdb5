/*
 * Supplies RxAndroid's main-thread scheduler as the PostExecutionThread, as one injected
 * singleton, so results are observed on the UI thread.
 */
package com.belrilin.di.executor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidPostExecutionThread implements PostExecutionThread {

    @Inject
    AndroidPostExecutionThread() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
