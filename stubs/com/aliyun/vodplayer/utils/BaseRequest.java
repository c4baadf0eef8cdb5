// Replacement for the Aliyun player's request base: runs the request on a background thread,
// lets it be stopped, and hands the result to the listener on the main thread.
package com.aliyun.vodplayer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseRequest {

    public interface OnRequestListener<T> {
        void onSuccess(T result, String requestId);

        void onFailure(int code, String msg, String requestId);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @SuppressWarnings("rawtypes")
    private final OnRequestListener listener;
    protected volatile boolean wantStop;

    @SuppressWarnings("rawtypes")
    public BaseRequest(Context context, OnRequestListener listener) {
        this.listener = listener;
    }

    public void start() {
        wantStop = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                runInBackground();
            }
        }, getClass().getSimpleName()).start();
    }

    public void stop() {
        wantStop = true;
        stopInner();
    }

    /** The request's work, run on the background thread. */
    protected abstract void runInBackground();

    /** Aborts the request's work in flight. */
    protected abstract void stopInner();

    @SuppressWarnings("unchecked")
    protected void onSuccess(final Object result, final String requestId) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result, requestId);
            }
        });
    }

    protected void onFailure(final int code, final String msg, final String requestId) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(code, msg, requestId);
            }
        });
    }
}
