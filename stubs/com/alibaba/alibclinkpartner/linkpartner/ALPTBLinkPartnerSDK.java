// Stand-in for the link-partner SDK that opens the Taobao app (can't be had): keeps the settings
// and reports init as done (200) when it has an application context, 301 when not.
package com.alibaba.alibclinkpartner.linkpartner;

import android.content.Context;

public class ALPTBLinkPartnerSDK {
    static String ttid;
    static boolean jumpFailedOpenTaobao;

    public static int init(Context context, String appKey) {
        return context == null ? 301 : 200;
    }

    public static boolean isSupportLinkKey(String module) {
        return false;
    }

    public static void setDebugStatus(boolean debug, boolean log) {
    }

    public static void setTTID(String id) {
        ttid = id;
    }

    public static void setSupportJumpFailedOpenTaobao(boolean open) {
        jumpFailedOpenTaobao = open;
    }
}
