// Replacement for the Taobao media kit's orientation helper: keeps the listeners of a fullscreen
// activity (no caller hands it key events to pass on).
package com.taobao.taobaoavsdk.widget.extra;

import android.app.Activity;
import android.view.KeyEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrientationHelper {
    public interface OrientationListener {
        boolean onKeyEvent(KeyEvent event);
    }

    private final List<OrientationListener> listeners = new CopyOnWriteArrayList<>();

    public OrientationHelper(Activity activity) {
    }

    public void addListener(OrientationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OrientationListener listener) {
        listeners.remove(listener);
    }
}
