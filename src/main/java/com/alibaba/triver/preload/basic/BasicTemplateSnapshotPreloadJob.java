/*
 * Base for snapshot preload jobs. preLoad runs the subclass hooks for template data, extra data
 * and JS URL, in that order, and discards their return values. It always returns true, which the
 * scheduler's runJob caches under Boolean.class.
 */
package com.alibaba.triver.preload.basic;

import com.alibaba.ariver.app.api.activity.StartClientBundle;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.preload.core.PreloadJob;
import com.alibaba.triver.preload.core.PreloadScheduler;

import java.io.Serializable;
import java.util.Map;

public abstract class BasicTemplateSnapshotPreloadJob implements PreloadJob<Boolean>, Serializable {
    private static final String ORI_URL_KEY = "ori_url";

    @Override
    public final Boolean preLoad(Map<String, Object> params, PreloadScheduler.PointType pointType) {
        getTemplateSnapshotData(params);
        getTemplateSnapshotExtraData(params);
        getTemplateSnapshotJSUrl(params);
        return true;
    }

    protected abstract String getTemplateSnapshotJSUrl(Map<String, Object> params);

    protected abstract JSONObject getTemplateSnapshotData(Map<String, Object> params);

    protected JSONObject getTemplateSnapshotExtraData(Map<String, Object> params) {
        return null;
    }

    /**
     * Expects a StartClientBundle under "startParamsBundle". A missing entry leaves bundle null,
     * and a value of another type throws ClassCastException.
     */
    protected String getLaunchUrl(Map<String, Object> params) {
        StartClientBundle bundle = (StartClientBundle)params.get("startParamsBundle");
        return bundle.startParams.getString(ORI_URL_KEY);
    }

    @Override
    public Class<Boolean> getResultClazz() {
        return Boolean.class;
    }
}
