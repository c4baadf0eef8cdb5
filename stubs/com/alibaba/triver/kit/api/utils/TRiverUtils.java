// Stand-in for the mini-app container's URL helpers (the container's link scheme can't be had):
// a mini-app link names its app in an appId query parameter, and authorization pages live under
// one fixed prefix.
package com.alibaba.triver.kit.api.utils;

import android.net.Uri;

public class TRiverUtils {
    public static String getAppId(Uri uri) {
        return uri == null || uri.isOpaque() ? null : uri.getQueryParameter("appId");
    }

    public static String getAuthUrl() {
        return "triver://auth/";
    }
}
