/*
 * Runs Observables with the work on the injected ThreadExecutor and the results on the
 * PostExecutionThread scheduler. Each execute call subscribes the given observer, keeps it as
 * currentObserver and adds it to one CompositeDisposable. unsubscribe ends all of them, while
 * disposeCurrent ends only the latest.
 */
package com.belrilin.domain.interactor;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;

import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents any execution unit in the application.
 */
public  abstract class MultiUseCase {

    private final io.reactivex.disposables.CompositeDisposable subscriptions;

    protected final ThreadExecutor threadExecutor;
    protected final PostExecutionThread postExecutionThread;
    protected DisposableObserver currentObserver;

    public MultiUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.subscriptions = new io.reactivex.disposables.CompositeDisposable();
    }

    public <T> void execute(DisposableObserver<T> observer, Observable<T> execute){
        Preconditions.checkNotNull(execute);
        Preconditions.checkNotNull(observer);
        // subscribeOn sends the upstream work to the executor, and observeOn moves delivery to the
        // post-execution scheduler.
        currentObserver = execute.subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer);

        addSubscription(currentObserver);
    }

    /**
     * Disposes all subscriptions.
     */
    public void unsubscribe() {
        // Once disposed, the composite disposes anything added later at once, so an execute after
        // unsubscribe cancels its subscription straight away.
        if (!this.subscriptions.isDisposed()) {
            this.subscriptions.dispose();
        }
    }

    /**
     * Earlier observers stay live here; only the last one stored is disposed.
     */
    public void disposeCurrent(){
        if (currentObserver != null){
            currentObserver.dispose();
        }
    }

    /**
     * Does the same as execute, under a protected name for subclasses.
     */
    protected <T> void addSubscription(DisposableObserver<T> observer, Observable<T> observable) {
        execute(observer, observable);
    }

    private void addSubscription(Disposable subscription) {
        Preconditions.checkNotNull(subscription);
        Preconditions.checkNotNull(subscriptions);
        subscriptions.add(subscription);
    }
}
