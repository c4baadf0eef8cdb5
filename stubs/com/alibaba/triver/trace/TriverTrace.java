// Replacement for the mini-app container's trace log: one log line per event.
package com.alibaba.triver.trace;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

public class TriverTrace {
    public static void logEvent(String module, String subModule, String event, JSONObject extra, Page page) {
        RVLogger.d(module, event + (subModule == null ? "" : " " + subModule) + (extra == null ? "" : " " + extra)
                + (page == null ? "" : " " + page.getPageURI()));
    }
}
