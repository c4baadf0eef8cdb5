package com.lorridor.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its receiver only weakly and forwards messages to it while it is alive.
 */
public class WeakHandler extends Handler {
    /**
     * Held weakly so queued or delayed messages do not keep the receiver reachable.
     */
    private final WeakReference<IHandler> handlerRef;

    public WeakHandler(IHandler handler) {
        handlerRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        IHandler handler = handlerRef.get();
        // Once the receiver has been collected, messages are dropped without error.
        if (handler != null) {
            handler.onMessage(msg);
        }
    }
}
