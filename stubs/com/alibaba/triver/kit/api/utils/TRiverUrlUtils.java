// Replacement for the mini-app container's shop-page checks: a shop mini-app starts with a shop
// id, and its tab key picks the snapshot.
package com.alibaba.triver.kit.api.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;

public class TRiverUrlUtils {
    public static boolean isShop(App app) {
        Bundle params = app == null ? null : app.getStartParams();
        return params != null && !TextUtils.isEmpty(params.getString("shopId"));
    }

    public static String getShopTabKey(App app) {
        Bundle params = app == null ? null : app.getStartParams();
        String tab = params == null ? null : params.getString("shopTabKey");
        return TextUtils.isEmpty(tab) ? "default" : tab;
    }
}
