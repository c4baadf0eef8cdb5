// Stand-in for the Baichuan SDK's component manager: the ad and app-link components need the
// Baichuan host, which can't be had, so none is supported.
package com.alibaba.alibcprotocol.manager;

public class AlibcSdkManager {
    private static final AlibcSdkManager INSTANCE = new AlibcSdkManager();

    public static AlibcSdkManager getInstance() {
        return INSTANCE;
    }

    public boolean supportComponent(String name) {
        return false;
    }
}
