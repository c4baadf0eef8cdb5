/*
 * Keeps a single process-wide registry of AppBarLayoutOffsetListener objects and passes scroll
 * enable or disable calls to each of them. getInstance creates the instance lazily with
 * double-checked locking. ShareZoneFragment empties the registry in onDestroy.
 */
package com.lorridor.fragment.zone;

import java.util.ArrayList;
import java.util.List;

public class ZoneListenerManager {
    /**
     * Created on first getInstance call and never reset.
     */
    private static ZoneListenerManager instance;
    private List<AppBarLayoutOffsetListener> listeners = new ArrayList<>();

    private ZoneListenerManager() {

    }

    public static ZoneListenerManager getInstance() {
        if (instance == null) {
            synchronized (ZoneListenerManager.class) {
                if (instance == null) {
                    instance = new ZoneListenerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Calls enableViewScroll with the flag on each listener in registration order; returns early
     * when none are registered.
     */
    public void setViewScrollEnabled(boolean enabled) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (AppBarLayoutOffsetListener listener : listeners) {
            listener.enableViewScroll(enabled);
        }
    }

    public void addListener(AppBarLayoutOffsetListener listener) {
        if (listeners == null) {
            return;
        }
        // An already registered listener, by equals, is not added twice, so each listener is
        // notified once per call.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppBarLayoutOffsetListener listener) {
        if (listeners == null) {
            return;
        }
        // Removing a listener that is not registered does nothing.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Empties the registry; ShareZoneFragment calls this from onDestroy.
     */
    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }
}
