/*
 * Single-method callback with no arguments, used to ask for a request to be repeated.
 */
package com.lorridor.listener;

public interface OnRequestAgainListener {
    void onRequestAgain();
}
