/*
 * Callback contract that WeakHandler forwards each received Message to.
 */
package com.lorridor.handler;

import android.os.Message;

public interface IHandler {
    void onMessage(Message message);
}
