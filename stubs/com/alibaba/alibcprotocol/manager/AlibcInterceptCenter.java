// Stand-in for the Baichuan SDK's launch interceptors (none are installed by the host here):
// no URL is intercepted, so it goes on to the registered navigators.
package com.alibaba.alibcprotocol.manager;

import android.os.Bundle;

public class AlibcInterceptCenter {
    public static boolean shouldInterceptToLaunch(String url, Bundle param, String from) {
        return false;
    }
}
