/*
 * Reports failed dynamic plugin preloads to user tracking and to the container log. The start,
 * success and lifecycle callbacks are empty, so only failures leave a trace.
 */
package com.alibaba.alibctriver.extensions;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.baichuan.trade.common.ut.UserTrackConstant;
import com.alibaba.baichuan.trade.common.ut.UserTrackParams;
import com.alibaba.baichuan.trade.common.ut.UserTrackUtils;
import com.alibaba.triver.open.extensions.DynamicPluginPreloadPoint;

public class AlibcPluginPreloadExtension implements DynamicPluginPreloadPoint {

    private static final String logTag = "AlibcPluginPreload";

    public AlibcPluginPreloadExtension() {
    }

    @Override
    public void onPreloadStart(String appId, String pluginName, String pluginVersion) {

    }

    @Override
    public void onPreloadSuccess(String appId, String pluginName, long costMillis, String pluginVersion) {

    }

    @Override
    public void onPreloadFailed(String appId, String pluginName, long costMillis, String errorMessage, String stage) {
        // The base fields mark the event as failed and carry its cost in milliseconds and the
        // error message.
        UserTrackParams utParams = new UserTrackParams.UTBuilder()
                .setSuccess("0").setStatus("failed")
                .setCostTime(String.valueOf(costMillis))
                .setErrMsg(errorMessage)
                .build();
        // The extra keys are added to the same props map before sending, so both the tracked event
        // and the logged text carry them. The plugin name is stored under the key "pluginId".
        utParams.getProps().put("appId", appId);
        utParams.getProps().put("pluginId", pluginName);
        utParams.getProps().put("stage", stage);
        UserTrackUtils.sendUserTrack(UserTrackConstant.E_PLUGIN_PRELOAD, utParams.getProps());
        // Logs the same map that was just sent, in its toString form.
        RVLogger.e(logTag, utParams.getProps().toString());
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }
}
