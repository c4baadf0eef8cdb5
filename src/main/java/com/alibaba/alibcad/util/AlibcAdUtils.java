/*
 * Prepares a link for conversion and hands it to the ad SDK's commitTaokeInfo, which answers
 * through the given CpsCommitCallback. A trimmed URL that matches one of the TUNION patterns is
 * committed with an empty parameter map. Any other URL gets the context's taoke params, a source
 * type and the app key, and is committed only for the detail or shop business types.
 */
package com.alibaba.alibcad.util;

import android.text.TextUtils;

import com.alibaba.alibcad.AlibcAdSDK;
import com.alibaba.alibcprotocol.base.AlibcProtocolConstant;
import com.alibaba.alibcprotocol.base.AlibcTradeContext;
import com.alibaba.alibcprotocol.base.AlibcURLCheck;
import com.alibaba.alibcprotocol.callback.CpsCommitCallback;
import com.alibaba.alibcprotocol.manager.AlibcSdkManager;
import com.alibaba.alibcprotocol.utils.AlibcProtocolUtils;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;

import java.util.HashMap;
import java.util.Map;

public class AlibcAdUtils {

    private static final String TAG = AlibcAdUtils.class.getSimpleName();

    public static void executeConvert(boolean isSmartAppPage, String bizType, String url, String recoveryId, CpsCommitCallback callback) {
        // Without the ad component the method only logs and returns, so the callback is never
        // called.
        if (!AlibcSdkManager.getInstance().supportComponent("ad_component")) {
            AlibcLogger.e(TAG, "ad component not support!");
            return;
        }
        Map<String, String> taokeMap = new HashMap<String, String>(16);
        AlibcLogger.i(TAG, "biz type: " + bizType);
        if (!AlibcURLCheck.regular.check(AlibcProtocolConstant.TUNION_URL_PATTERNS, url.trim())) {
            AlibcProtocolUtils.addTaokeParams(taokeMap, AlibcTradeContext.getInstance().taokeParams);
            taokeMap.put("sourceType", isSmartAppPage ? "miniapp" : "h5");
            taokeMap.put("appkey", AlibcTradeCommon.getAppKey());
            if("detail".equals(bizType) || "shop".equals(bizType)){
                if(isSmartAppPage && !TextUtils.isEmpty(recoveryId)){
                    taokeMap.put("recoveryId",recoveryId);
                }
            }else{
                // Other business types stop here without committing or calling back.
                return;
            }
        }
        // 转链并且回调
        AlibcAdSDK.getInstance().commitTaokeInfo(url, taokeMap, callback);
    }

}
