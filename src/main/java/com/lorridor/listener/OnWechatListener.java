package com.lorridor.listener;

/**
 * Told by the WeChat callback activity whether the share it was waiting for succeeded.
 */
public interface OnWechatListener {

    void callback(boolean success);
}
