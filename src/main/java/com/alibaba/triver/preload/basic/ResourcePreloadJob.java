/*
 * Makes sure a shared AppxResourcePackage exists in GlobalPackagePool in non-main processes and
 * returns it as the preload result. The scheduler caches that result under
 * AppxResourcePackage.class. The job runs at PROCESS_CREATE and PRELOAD_RESOURCE, and since params
 * and point type are never read, the null params of PROCESS_CREATE do no harm.
 */
package com.alibaba.triver.preload.basic;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.resource.api.ResourceContext;
import com.alibaba.ariver.resource.api.content.ResourcePackage;
import com.alibaba.ariver.resource.content.GlobalPackagePool;
import com.alibaba.triver.Triver;
import com.alibaba.triver.preload.core.PreloadJob;
import com.alibaba.triver.preload.core.PreloadScheduler;
import com.alibaba.triver.resource.AppxResourcePackage;

import java.util.Map;

/**
 * resourcePackage预加载
 */
public class ResourcePreloadJob implements PreloadJob{

    @Override
    public Object preLoad(Map params, PreloadScheduler.PointType pointType) {
        return getResourcePackage(params, pointType);
    }

    public AppxResourcePackage getResourcePackage(Map<String, Object> params, PreloadScheduler.PointType pointType) {
        Context context = RVProxy.get(RVEnvironmentService.class).getApplicationContext();
        if (Triver.isMainProcess(context)) {
            return null;
        }
        String processName = ProcessUtils.getProcessName();
        // An empty process name, or one containing "wml1", also yields null, so nothing is cached.
        if (TextUtils.isEmpty(processName) || processName.contains("wml1")) {
            return null;
        }

        ResourcePackage resourcePackage = GlobalPackagePool.getInstance().getPackage("66666692");
        // The pooled package is reused only when it already is an AppxResourcePackage. A missing
        // entry or another type leads to a new package being created and added to the pool.
        if (!(resourcePackage instanceof AppxResourcePackage)) {
            resourcePackage = new AppxResourcePackage(new ResourceContext());
            GlobalPackagePool.getInstance().add(resourcePackage);
        }
        return (AppxResourcePackage) resourcePackage;
    }

    @Override
    public Class<AppxResourcePackage> getResultClazz() {
        return AppxResourcePackage.class;
    }

    @Override
    public String getJobName() {
        return "appx-preload";
    }
}
