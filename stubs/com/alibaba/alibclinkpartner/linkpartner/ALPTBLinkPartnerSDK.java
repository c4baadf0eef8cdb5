// Stand-in for the link-partner SDK that opens the Taobao app (can't be had): init always fails
// (301 without an application context, as the SDK answers, else 503: the service can't be had), and
// no link key is supported.
package com.alibaba.alibclinkpartner.linkpartner;

import android.content.Context;

public class ALPTBLinkPartnerSDK {

    public static int init(Context context, String appKey) {
        return context == null ? 301 : 503;
    }

    public static boolean isSupportLinkKey(String module) {
        return false;
    }

    public static void setDebugStatus(boolean debug, boolean log) {
    }

    public static void setTTID(String id) {
    }

    public static void setSupportJumpFailedOpenTaobao(boolean open) {
    }
}
