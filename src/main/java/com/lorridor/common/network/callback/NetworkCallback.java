/*
 * Callback contract that receives a success flag and a result object.
 */
package com.lorridor.common.network.callback;

/**
 * 回调接口
 */

public interface NetworkCallback {
    void onResponse(boolean isSuccess, Object data);
}
