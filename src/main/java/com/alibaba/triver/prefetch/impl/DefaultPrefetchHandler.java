/*
 * Singleton handler that fetches a URL task's data through TSchedule and reports the outcome to a
 * callback. Only UrlPrefetchTask is fetched. Any other task type, null data, the no-argument
 * callback or any thrown error leads to onFailure when a callback is given. A null callback is
 * allowed and simply hears nothing.
 */
package com.alibaba.triver.prefetch.impl;

import com.alibaba.triver.prefetch.api.PrefetchHandler;
import com.alibaba.triver.prefetch.api.PrefetchTask;
import com.taobao.android.tschedule.TSchedule;
import com.taobao.android.tschedule.TScheduleHttpCallback;

public class DefaultPrefetchHandler implements PrefetchHandler {

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly constructed instance.
     */
    private volatile static DefaultPrefetchHandler instance;

    private DefaultPrefetchHandler() {

    }

    public static DefaultPrefetchHandler getInstance() {
        if (instance == null) {
            synchronized (DefaultPrefetchHandler.class) {
                if (instance == null) {
                    instance = new DefaultPrefetchHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void prepare(PrefetchTask prefetchTask, PrefetchCallback prefetchCallback) {

    }

    @Override
    public void execute(PrefetchTask prefetchTask, PrefetchCallback callback) {
        try {
            if (prefetchTask instanceof UrlPrefetchTask) {
                UrlPrefetchTask urlPrefetchTask = (UrlPrefetchTask) prefetchTask;
                TSchedule.fetchHttpData(urlPrefetchTask.getUrl(), new TScheduleHttpCallback() {
                    @Override
                    public void a(Object data) {
                        if (data != null && callback != null) {
                            callback.onSuccess(data);
                        } else if (callback != null){
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void a() {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailure();
            }
        }

    }

    public interface PrefetchCallback {
        void onFailure();

        void onSuccess(Object data);
    }
}
