/*
 * Static registry from a source key to its progress listener, which ProgressResponseBody reads by
 * URL.
 */
package com.veltazo.utils.glide;

import java.util.HashMap;
import java.util.Map;

public class ProgressListeners {

    /**
     * Keys match by equals and hashCode; registering an existing key replaces its listener, and an
     * entry stays until unregister.
     */
    private static final Map<Object, OnProgressListener> listeners = new HashMap<>();

    public static void register(Object source, OnProgressListener listener) {
        listeners.put(source, listener);
    }

    public static OnProgressListener get(Object source) {
        return listeners.get(source);
    }

    public static void unregister(Object source) {
        listeners.remove(source);
    }

}
