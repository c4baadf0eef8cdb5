/*
 * Pre-creates a TRV8Worker for an app at CREATE_APP and clears it at CLOSE_APP. The worker is
 * built asynchronously, so the job returns a WorkerHolder at once, and the scheduler caches it by
 * class. Whoever takes the holder later blocks in getWorker until the creation callback fires or
 * 3000 ms pass. Creation needs PreloadScheduler.userAgent, which WebViewPreloadJob fills in; while
 * it is empty, CREATE_APP yields nothing.
 */
package com.alibaba.triver.preload.basic;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.triver.preload.core.PreloadJob;
import com.alibaba.triver.preload.core.PreloadScheduler;
import com.alibaba.triver.triver_worker.v8worker.TRV8Worker;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * V8Worker预加载
 */
public class V8WorkerPreloadJob implements PreloadJob{

    @Override
    public Object preLoad(Map params, PreloadScheduler.PointType pointType) {
        return preloadWorker(params, pointType);
    }

    public V8WorkerPreloadJob.WorkerHolder preloadWorker(Map<String, Object> params, PreloadScheduler.PointType pointType) {
        // On close the cached holder is dropped and null is returned, so runJob caches nothing.
        // The -1 token files the job name under -1 in the scheduler.
        if(PreloadScheduler.PointType.CLOSE_APP == pointType) {
            PreloadScheduler.getInstance().removeResult(-1, V8WorkerPreloadJob.WorkerHolder.class);
            return null;
        }

        if (PreloadScheduler.PointType.CREATE_APP == pointType) {
            if (!TextUtils.isEmpty(PreloadScheduler.userAgent)) {
                // The earlier holder is removed before building a new one, so a worker made for a
                // previous app is not picked up while this one is being created.
                PreloadScheduler.getInstance().removeResult(-1, V8WorkerPreloadJob.WorkerHolder.class);
                final App app = (App) params.get("app");
                final V8WorkerPreloadJob.WorkerHolder holder = new V8WorkerPreloadJob.WorkerHolder();
                if (app != null) {
                    try {
                        List<PluginModel> plugins = null;
                        AppModel appModel = app.getData(AppModel.class);
                        if (appModel != null && appModel.getAppInfoModel() != null && appModel.getAppInfoModel().getPlugins() != null && appModel.getAppInfoModel().getPlugins().size() > 0) {
                            plugins = appModel.getAppInfoModel().getPlugins();
                        }
                        RVLogger.printPerformanceLog("V8Worker", "V8Worker preload start");
                        // The latch must exist before the worker is constructed, because setWorker
                        // only counts down and getWorker only waits when a latch is present.
                        holder.createLatch();
                        final List<PluginModel> pluginsCopy = plugins;
                        new TRV8Worker(app, PreloadScheduler.userAgent, plugins, null, new TRV8Worker.WorkerCallback() {
                            @Override
                            public void onWorkerCreated(TRV8Worker worker) {
                                holder.setWorker(worker);
                                RVLogger.printPerformanceLog("V8Worker", "V8Worker preload end");
                                // Startup params are set before each listed plugin is loaded by
                                // app id. A null worker still releases the latch and is then
                                // returned by getWorker.
                                if (worker != null && pluginsCopy != null && !pluginsCopy.isEmpty()) {
                                    worker.setStartupParams(app.getStartParams());
                                    for (PluginModel plugin : pluginsCopy) {
                                        worker.loadPlugin(plugin.getAppId());
                                    }
                                }
                            }
                        });

                    } catch (Throwable t) {
                        // A failure returns null, so this holder, whose latch might never count
                        // down, is not cached.
                        RVLogger.e("TRV8Worker preLoad exception!");
                        return null;
                    }

                    RVLogger.e("TRV8Worker preLoad success!");
                    return holder;
                } else {
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public Class<V8WorkerPreloadJob.WorkerHolder> getResultClazz() {
        return V8WorkerPreloadJob.WorkerHolder.class;
    }

    @Override
    public String getJobName() {
        return "worker-preload";
    }

    public static class WorkerHolder{
        private CountDownLatch ready;
        private TRV8Worker worker;

        private void createLatch() {
            ready = new CountDownLatch(1);
        }

        public void setWorker(TRV8Worker worker) {
            this.worker = worker;
            if (ready != null) {
                ready.countDown();
            }
        }

        /**
         * Waits at most 3000 ms. On timeout or interrupt it returns the current field, which is
         * null if the callback has not run yet.
         */
        public TRV8Worker getWorker() {
            if (ready != null) {
                try {
                    ready.await(3000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                }
            }
            return worker;
        }
    }
}
