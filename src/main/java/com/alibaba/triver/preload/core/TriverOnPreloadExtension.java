/*
 * Bridges OnPreloadPoint callbacks to PreloadScheduler. Each callback packs its arguments into a
 * params map under fixed keys and dispatches the matching PointType. It also remembers the last
 * page render's user agent, so the CLOSE_APP dispatch can pass it along.
 */
package com.alibaba.triver.preload.core;

import android.os.Bundle;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.triver.point.OnPreloadPoint;

import java.util.HashMap;
import java.util.Map;

public class TriverOnPreloadExtension implements OnPreloadPoint {

    /**
     * Empty until a page with a render is opened; it is static, so all instances share it.
     */
    private static String userAgent = "";

    @Override
    public void onInitialized() {
    }

    @Override
    public void processCreatedPointPreload() {
        // Params are null at PROCESS_CREATE and PROCESS_DIED, so jobs on those points must not
        // read them.
        PreloadScheduler.getInstance().dispatchPoint(PreloadScheduler.PointType.PROCESS_CREATE, null);
    }

    @Override
    public void createAppContext(App app) {
        Map<String, Object> params = new HashMap<>();
        params.put("app", app);
        PreloadScheduler.getInstance().dispatchPoint(PreloadScheduler.PointType.CREATE_APP, params);
    }

    @Override
    public void closeAppPointPreload(App app) {
        Map<String, Object> params = new HashMap<>();
        params.put("app", app);
        params.put("userAgent", userAgent);
        PreloadScheduler.getInstance().dispatchPoint(PreloadScheduler.PointType.CLOSE_APP, params);
    }

    @Override
    public void appInfoPointPreload(String startUrl, long startToken, AppModel appInfo, Bundle startParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("appInfo", appInfo);
        params.put("url", startUrl);
        // The token is stored as a boxed Long under "startToken".
        params.put("startToken", startToken);
        params.put("startParams", startParams);
        PreloadScheduler.getInstance().dispatchPoint(PreloadScheduler.PointType.AFTER_APP_INFO, params);
    }

    @Override
    public void openPagePointPreload(Page page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        if(page != null && page.getRender() != null){
            // Updated before dispatch, so a later CLOSE_APP passes the user agent of the last
            // opened page.
            userAgent = page.getRender().getUserAgent();
        }
        PreloadScheduler.getInstance().dispatchPoint(PreloadScheduler.PointType.AFTER_OPEN_PAGE, params);
    }


    @Override
    public void processDiedPreload() {
        PreloadScheduler.getInstance().dispatchPoint(PreloadScheduler.PointType.PROCESS_DIED, null);
    }

    @Override
    public void createActivityPreload(Map<String, Object> params) {
        PreloadScheduler.getInstance().dispatchPoint(PreloadScheduler.PointType.CREATE_ACTIVITY, params);
    }

    @Override
    public void onFinalized() {

    }

}
