/*
 * Registers the built-in preload jobs with the scheduler against their dispatch points, guarded by
 * a static flag so this happens once. In the main process it then fires PROCESS_CREATE through
 * OnPreloadPoint. Optional jobs are looked up by class name, so each registers only when its class
 * is present.
 */
package com.alibaba.triver.preload.core;

import android.content.Context;

import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.triver.Triver;
import com.alibaba.triver.point.OnPreloadPoint;
import com.alibaba.triver.preload.basic.ProcessDiedPreloadJob;
import com.alibaba.triver.preload.basic.ResourcePreloadJob;
import com.alibaba.triver.preload.basic.V8WorkerPreloadJob;
import com.alibaba.triver.preload.basic.WebViewPreloadJob;

public class PreloadRegistrar {
    private static boolean registered = false;

    public static void registerJobs(Context context) {
        // Registration order sets the posting order per point. PROCESS_CREATE gets
        // ResourcePreloadJob, then WebViewPreloadJob, then ComponentJsPreLoadJob if found;
        // CLOSE_APP gets V8WorkerPreloadJob before WebViewPreloadJob.
        if(!registered) {
            //进程预加载
            PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.PROCESS_CREATE, ResourcePreloadJob.class);
            //资源预加载
            PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.PRELOAD_RESOURCE, ResourcePreloadJob.class);
            //V8Worker预加载
            PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.CREATE_APP, com.alibaba.triver.preload.basic.V8WorkerPreloadJob.class);
            // At CLOSE_APP this job drops the cached worker holder instead of building one.
            PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.CLOSE_APP, V8WorkerPreloadJob.class);
            //进程死亡预加载
            PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.PROCESS_DIED, ProcessDiedPreloadJob.class);
            //WebView预加载
            PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.PROCESS_CREATE, WebViewPreloadJob.class);
            // At CLOSE_APP, when UC is supported, this job builds a fresh web view in place of the
            // cached one.
            PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.CLOSE_APP, WebViewPreloadJob.class);

            //数据预加载
            try {
                // A missing class is logged and skipped, and the jobs registered before and after
                // it stay in place.
                PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.AFTER_APP_INFO, (Class<? extends PreloadJob>) Class.forName("com.alibaba.triver.kit.alibaba.prefetch.DataPreloadJob"));
            } catch (ClassNotFoundException e) {
                RVLogger.e("preload", e.getMessage());
            }
            try {
                PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.CREATE_ACTIVITY, (Class<? extends PreloadJob>) Class.forName("com.alibaba.triver.triver_shop.preload.ShopWeexViewPreloadJob"));
            } catch (ClassNotFoundException e) {
                RVLogger.e("preload", e.getMessage());
            }
            try {
                PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.PROCESS_CREATE, (Class<? extends PreloadJob>) Class.forName("com.alibaba.triver.triver_shop.preload.ComponentJsPreLoadJob"));
            } catch (ClassNotFoundException e) {
                RVLogger.e("preload", e.getMessage());
            }
            try {
                PreloadScheduler.getInstance().registerJob(PreloadScheduler.PointType.CREATE_ACTIVITY, (Class<? extends PreloadJob>) Class.forName("com.wudaokou.hippo.hybrid.ariver.snapshot.AStorePreloadJob"));
            } catch (ClassNotFoundException e) {
                RVLogger.e("preload", e.getMessage());
            }

            // This dispatch runs before the flag is set but after all registrations, so every job
            // found above is already bound to PROCESS_CREATE.
            if (Triver.isMainProcess(context)) {
                ExtensionPoint.as(OnPreloadPoint.class).create().processCreatedPointPreload();
            }

            registered = true;
        }
    }
}
