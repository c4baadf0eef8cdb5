/*
 * Starts a new process preload when PROCESS_DIED is dispatched, passing the application context
 * and 5000L to ProcessPreloader. Params and point type are not read, so the null params sent at
 * that point are fine.
 */
package com.alibaba.triver.preload.basic;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.triver.container.ProcessPreloader;
import com.alibaba.triver.preload.core.PreloadJob;
import com.alibaba.triver.preload.core.PreloadScheduler;

import java.util.Map;

/**
 * 进程死亡后准备创建新的进程
 */
public class ProcessDiedPreloadJob implements PreloadJob {
    private final static String CLASS_NAME = "ProcessPreloadAfterDiedJob";

    @Override
    public Object preLoad(Map params, PreloadScheduler.PointType pointType) {
            return awaitProcessDeath(params, pointType);
    }

    /**
     * Any exception is swallowed and null is returned either way, so runJob caches nothing for
     * this job.
     */
    public Void awaitProcessDeath(Map<String, Object> params, PreloadScheduler.PointType pointType) {
        try {
            ProcessPreloader.getInstance().preload(
                RVProxy.get(RVEnvironmentService.class).getApplicationContext(), 5000L);
        } catch (Exception ignore) {
        }
        return null;
    }

    @Override
    public Class<Void> getResultClazz() {
        return null;
    }

    @Override
    public String getJobName() {
        return "process-preload";
    }
}
