// Stand-in for the mini-app container's shop favorites (a Taobao service behind sign-in, which
// can't be had): no one is ever signed in, so every call fails.
package com.alibaba.triver.kit.impl;

import com.alibaba.triver.kit.api.common.IRequestListener;

public class FavorProxyImpl {
    private static void refuse(IRequestListener listener) {
        if (listener != null) {
            listener.onFailure("FAIL_SYS_SESSION_EXPIRED", "not signed in");
        }
    }

    public static void addFavor(String id, IRequestListener listener) {
        refuse(listener);
    }

    public static void removeFavor(String id, IRequestListener listener) {
        refuse(listener);
    }

    public static void checkFavor(String id, IRequestListener listener) {
        refuse(listener);
    }
}
