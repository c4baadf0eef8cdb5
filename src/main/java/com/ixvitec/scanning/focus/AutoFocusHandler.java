/*
 * Passes camera auto-focus results to a Handler. onAutoFocus posts the configured message, with
 * the success flag as its object, after 1500 ms and then drops the handler. setHandler must
 * therefore be called again before each focus request, or the next result is only logged.
 */
package com.ixvitec.scanning.focus;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 实现自动对焦
 */
final class AutoFocusHandler implements Camera.AutoFocusCallback {

    private static final String TAG = AutoFocusHandler.class.getSimpleName();
    private static final long focusDelayMillis = 1500L;

    private Handler handler;
    private int messageWhat;


    void setHandler(Handler handler, int messageWhat) {
        this.handler = handler;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message message = handler.obtainMessage(messageWhat, success);
            handler.sendMessageDelayed(message, focusDelayMillis);
            handler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }

    }

}
