/*
 * Process-wide singleton that runs downloads as RxJava chains over RetrofitClient's
 * DownloadService and tracks their subscriptions in one CompositeDisposable. download first calls
 * cancel, so only one callback is registered on EventBus at a time. It then writes the response
 * body to a file through the callback's saveFile on the computation scheduler, and reports the
 * File or the error on the Android main thread. RetrofitClient.init must run before any download,
 * because getDownloadService returns null until then.
 */
package com.belrilin.utils.share.http;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Describe:下载管理类
 */
public class DownloadManager {
    /**
     * Created on first use through the holder class, which the JVM initialises once and
     * thread-safely.
     */
    public static DownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holds every live download subscription; after cancel disposes it, it is replaced rather than
     * reused.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private List<File> files;
    private Disposable disposable;
    private FileDownloadCallback<File> callback;

    /**
     * 下载文件
     *
     * @param url      文件URL地址
     * @param path     指定文件夹路径
     * @param fileName 指定文件名称
     * @param callback 下载回调
     */
    public void download(final String url, final String path, final String fileName, FileDownloadCallback<File> callback) {
        // 取消上一次下载
        cancel();
        this.callback = callback;
        files = new ArrayList<>();
        // Registers before subscribing, so ProgressEvent posts made while the body is read reach
        // this callback's progress method.
        callback.register();
        BaseDownloadObserver<File> observer = RetrofitClient.getInstance().getDownloadService().download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())//指定线程保存文件
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // Runs on the computation thread. saveFile consumes the whole stream and
                        // closes it before the File is passed on to the main thread.
                        return callback.saveFile(responseBody.byteStream(), path, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//回到主线程 去更新UI
                .subscribeWith(new BaseDownloadObserver<File>() {
                    @Override
                    protected void onDownloadSuccess(File file) {
                        deliverFile(file);
                    }

                    protected void deliverFile(File file) {
                        callback.onSuccess(file);
                    }

                    @Override
                    protected void onDownloadError(Throwable e) {
                        callback.onError(e);
                    }
                });
        // Tracked so that the next download, or cancel, can dispose it; disposing before
        // completion stops further callbacks.
        compositeDisposable.add(observer);

    }

    class FileBeanObserver extends BaseDownloadObserver<FileBean> {
        @Override
        protected void onDownloadSuccess(FileBean o) {
            onFileReceived(o);
        }

        protected void onFileReceived(FileBean value) {

        }

        @Override
        protected void onDownloadError(Throwable e) {

        }
    }

    /**
     * Unlike download, this neither cancels earlier work nor registers a callback. It closes the
     * body without reading it and emits a new FileBean to a FileBeanObserver.
     */
    public void downloadBean(String url, int businessFlag, String path, String fileName) {
        BaseDownloadObserver<FileBean> observer = RetrofitClient.getInstance().getDownloadService().download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, FileBean>() {
                    @Override
                    public FileBean apply(ResponseBody responseBody) throws Exception {
                        responseBody.close();
                        FileBean fileBean = new FileBean();
                        return fileBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//回到主线程 去更新UI
                .subscribeWith(new FileBeanObserver());
        compositeDisposable.add(observer);
    }

    /**
     * 准备批量下载：取消上一次下载并注册回调
     *
     * @param urls     文件URL地址集合
     * @param path     指定文件夹路径
     * @param fileName 指定文件名称
     * @param callback 下载回调
     */
    public void downloadList(List<String> urls, final String path, final String fileName, FileDownloadCallback<File> callback) {
        // 取消上一次下载
        cancel();
        this.callback = callback;
        callback.register();
    }

    /**
     * 取消下载
     */
    public void cancel() {
        // Unregisters first so a cancelled callback stops receiving progress events; nulling the
        // field means a repeated cancel does not unregister the same object again.
        if (callback != null) {
            callback.unregister();
            callback = null;
        }
        // Disposing stops every tracked download, including those started by downloadBean, from
        // delivering further results.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            // 已销毁的容器不能再添加订阅，换一个新的
            compositeDisposable = new CompositeDisposable();
        }
    }

    private static class SingletonHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }
}
