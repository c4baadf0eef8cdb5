// Stand-in for the mini-app container's monitor (the monitoring service can't be had): the host
// registers one through RVProxy.
package com.alibaba.ariver.app.api.monitor;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.common.Proxiable;

import java.util.Map;

public interface RVMonitor extends Proxiable {
    void flowLog(String type, String content, String module, String appId, String parentId, Map<String, String> ext);

    void performance(String type, Map<String, Object> values, String appId, String parentId, Map<String, String> ext);

    void error(Page page, String type, String code, String message, Map<String, Object> ext, Map<String, Object> actions);

    void errorLog(String type, String content, String module, String appId, String parentId, Map<String, String> ext);
}
