// Stand-in for the mini-app container's monitoring hook (the container can't be had).
package com.alibaba.triver.kit.api.proxy;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.appmonitor.TriverLaunchPointer;

public interface ITriverAppMonitorProxy extends Proxiable {
    void trackAlarm(boolean succeed, String module, String monitorPoint, String errorCode, String errorMsg, String appState);

    void trackStat(String module, String monitorPoint, JSONObject dim, JSONObject value);

    void trackCounter(String module, String monitorPoint, int count, String appState);

    void commitTriverLaunch(TriverLaunchPointer launchPointer);

    void commitTriverJSAPI(TriverLaunchPointer launchPointer, String apiName, Double error, String errorMessage);
}
