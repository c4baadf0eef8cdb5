/*
 * Empty adapter over NetworkCallback: calls to the two-argument onResponse do nothing, and
 * subclasses must implement onResponseWithCode, which also carries an integer error code.
 */
package com.lorridor.common.network.callback;

public abstract class NetworkCallbackWithCode implements NetworkCallback {
    @Override
    public void onResponse(boolean success, Object data) {

    }

    abstract public void onResponseWithCode(boolean success, int errorCode, Object data);
}
