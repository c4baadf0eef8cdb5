/*
 * Declares a single callback, enableViewScroll, taking one boolean flag.
 */
package com.lorridor.fragment.zone;

public interface AppBarLayoutOffsetListener {
    void enableViewScroll(boolean isEnabled);
}
