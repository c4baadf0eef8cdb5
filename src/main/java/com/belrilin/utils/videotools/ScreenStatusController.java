/*
 * Forwards the system's screen-on and screen-off broadcasts to one optional ScreenStatusListener.
 * The constructor builds the filter; register attaches the receiver to the given Context and
 * unregister detaches it. The two calls must be paired, because unregistering a receiver that is
 * not registered throws.
 */
package com.belrilin.utils.videotools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class ScreenStatusController {
    private String tag = ScreenStatusController.class.getSimpleName();
    private Context context = null;
    private IntentFilter intentFilter = null;
    private ScreenStatusListener listener = null;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The listener is read when each broadcast arrives, so setListener may be called
            // before or after register; a null listener drops the event.
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                Log.d(tag, "ACTION_SCREEN_ON");
                if (listener != null) {
                    listener.onScreenOn();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                Log.d(tag, "ACTION_SCREEN_OFF");
                if (listener != null) {
                    listener.onScreenOff();
                }
            }
        }
    };

    /**
     * A null Context makes register and unregister do nothing.
     */
    public ScreenStatusController(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
    }

    public void setListener(ScreenStatusListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (context != null) {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public void unregister() {
        if (context != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public interface ScreenStatusListener {
        void onScreenOn();

        void onScreenOff();
    }
}
