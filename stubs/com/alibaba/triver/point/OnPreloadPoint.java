// Replacement for the mini-app container's preload extension point: the lifecycle points at which
// preload jobs are dispatched.
package com.alibaba.triver.point;

import android.os.Bundle;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.resource.api.models.AppModel;

import java.util.Map;

public interface OnPreloadPoint extends Extension {
    void processCreatedPointPreload();

    void createAppContext(App app);

    void closeAppPointPreload(App app);

    void appInfoPointPreload(String startUrl, long startToken, AppModel appInfo, Bundle startParams);

    void openPagePointPreload(Page page);

    void processDiedPreload();

    void createActivityPreload(Map<String, Object> params);
}
