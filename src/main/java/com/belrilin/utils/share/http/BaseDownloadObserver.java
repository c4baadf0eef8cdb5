/*
 * Adapts an RxJava DisposableObserver to download callbacks: each onNext goes to
 * onDownloadSuccess, onError goes to onDownloadError, and completion is ignored, so subclasses
 * implement only those two hooks.
 */
package com.belrilin.utils.share.http;

import io.reactivex.observers.DisposableObserver;

/**
 * Describe:进度下载订阅者
 */
public abstract class BaseDownloadObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
        onDownloadSuccess(t);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        onDownloadError(e);
    }
    /**
     * 下载出错
     */
    protected abstract void onDownloadError(Throwable e);

    /**
     * 保存文件成功
     */
    protected abstract void onDownloadSuccess(T t);

}
