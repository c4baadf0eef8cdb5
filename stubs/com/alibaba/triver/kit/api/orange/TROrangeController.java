// Replacement for the mini-app container's remote switches: read from the remote-config service
// the host registered (RVProxy); off when none is registered.
package com.alibaba.triver.kit.api.orange;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;

public class TROrangeController {
    private static boolean enabled(String key) {
        RVConfigService service = RVProxy.get(RVConfigService.class);
        return service != null && "true".equals(service.getConfig(key, "false"));
    }

    public static boolean isSnapshotEnable(App app) {
        return app != null && enabled("snapshotEnable");
    }

    public static boolean isTemplateSnapshotEnable(App app) {
        return app != null && enabled("templateSnapshotEnable");
    }

    public static boolean isUseJSC(App app) {
        return app != null && enabled("useJSC");
    }

    /** How long the engine waits for the UC web core, in ms ("waitUCInitTime", 0 by default). */
    public static long waitUCInitTime() {
        RVConfigService service = RVProxy.get(RVConfigService.class);
        try {
            return service == null ? 0 : Long.parseLong(service.getConfig("waitUCInitTime", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
