// Stand-in for the mini-app container's performance-data hook (the container can't be had).
package com.alibaba.triver.kit.api.proxy;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.kernel.common.Proxiable;

public interface ITriverMonitorProxy extends Proxiable {
    void addData2Performance(App app, String key, String value);
}
