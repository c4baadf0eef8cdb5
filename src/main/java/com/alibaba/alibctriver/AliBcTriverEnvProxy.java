/*
 * Answers three environment keys from trade SDK values and hands every other key to the base
 * container implementation.
 */
package com.alibaba.alibctriver;

import android.text.TextUtils;

import com.alibaba.baichuan.trade.common.AlibcBaseTradeCommon;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.alibaba.baichuan.trade.common.constants.AlibcCommonConstant;
import com.alibaba.triver.open.impl.EnvProxyImpl;

public class AliBcTriverEnvProxy extends EnvProxyImpl {
    @Override
    public String getEnvValue(String key) {
        if(TextUtils.equals(key, "userAgent")){
            // The user agent has the form AliBaichuan(ttid/sdkVersion), filled from the trade
            // common fields.
            return String.format("AliBaichuan(%s/%s)", AlibcTradeCommon.ttid,
                    AlibcTradeCommon.sdkVersion);
        } else if(TextUtils.equals(key, "open4GDownload")){
            return String.valueOf(AlibcCommonConstant.OPEN_4G_DOWNLOAD);
        } else if(TextUtils.equals(key, "appVersion")){
            // appVersion is answered with the base SDK version field.
            return AlibcBaseTradeCommon.sdkVersion;
        } else{
            return super.getEnvValue(key);
        }
    }
}
