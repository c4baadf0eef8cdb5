// Replacement for the Baichuan SDK's UT event names.
package com.alibaba.baichuan.trade.common.ut;

public class UserTrackConstant {
    public static final String E_CONVERT_MINIAPP_TO_H5 = "BCMiniappConvert";
    public static final String E_PLUGIN_PRELOAD = "BCPluginPreload";
}
