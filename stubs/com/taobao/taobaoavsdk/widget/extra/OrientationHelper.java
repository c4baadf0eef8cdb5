// Replacement for the Taobao media kit's orientation helper: the listeners of a fullscreen
// activity, which get its key events first.
package com.taobao.taobaoavsdk.widget.extra;

import android.app.Activity;
import android.view.KeyEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrientationHelper {
    public interface OrientationListener {
        boolean onKeyEvent(KeyEvent event);
    }

    private final Activity activity;
    private final List<OrientationListener> listeners = new CopyOnWriteArrayList<>();

    public OrientationHelper(Activity activity) {
        this.activity = activity;
    }

    public void addListener(OrientationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OrientationListener listener) {
        listeners.remove(listener);
    }

    /** Offers a key event of the activity to the listeners; true when one handled it. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        for (OrientationListener listener : listeners) {
            if (listener.onKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }
}
