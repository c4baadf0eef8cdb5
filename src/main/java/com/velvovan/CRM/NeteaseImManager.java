package com.velvovan.CRM;

/**
 * The NetEase IM (customer-service chat) session of the signed-in user, released on logout. The IM
 * SDK is not part of this build, so no chat session is ever opened and release() has none to
 * close.
 */
public class NeteaseImManager {

    private static final NeteaseImManager INSTANCE = new NeteaseImManager();

    private NeteaseImManager() {
    }

    public static NeteaseImManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
