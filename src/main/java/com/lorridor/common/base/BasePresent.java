/*
 * Base presenter that holds a model and a view and runs RxJava requests for them. subscribe() does
 * the work off the main thread and delivers results on the Android main thread. It tracks each
 * subscription so that dispose() ends all of them, while cancelRequest() ends only the latest.
 */
package com.lorridor.common.base;

import com.lorridor.common.network.retrofit.executor.TaskExecutor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePresent<M ,V>{
	protected M model;
	protected V view;
	protected boolean active = false;
	private final CompositeDisposable disposables = new CompositeDisposable();
	private DisposableObserver requestObserver;

	public BasePresent(M model, V view) {
		this.model = model;
		this.view = view;
	}

	/**
	 * Does nothing if either argument is null, and each call replaces the remembered latest
	 * observer.
	 */
	public <T> void subscribe(Observable<T> observable, DisposableObserver<T> observer) {
		if (observable != null && observer != null){
			requestObserver = observable.subscribeOn(Schedulers.from(new TaskExecutor()))
					.observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
			track(requestObserver);
		}
	}

	/**
	 * Once it is disposed, the composite disposes anything added to it later, so a subscribe()
	 * after this call is cancelled at once.
	 */
	public void dispose(){
		if(!disposables.isDisposed()){
			disposables.dispose();
		}
	}
	public void cancelRequest(){
		if(null != requestObserver){
			requestObserver.dispose();
		}
	}
	private void track(Disposable d){
		if(null != d){
			disposables.add(d);
		}
	}

}
