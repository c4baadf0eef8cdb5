/*
 * Builds a WMLTRWebView on the main thread, waits briefly for it, and returns it for the scheduler
 * to cache under WMLTRWebView.class. As a side effect it sets PreloadScheduler.userAgent to the
 * view's user agent plus the engine suffix, which V8WorkerPreloadJob needs before it will create a
 * worker. In the main process the view also loads the snapshot template asset.
 */
package com.alibaba.triver.preload.basic;

import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.util.Log;

import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.triver.Triver;
import com.alibaba.triver.preload.core.PreloadJob;
import com.alibaba.triver.preload.core.PreloadScheduler;
import com.alibaba.triver.triver_render.render.WMLTRWebView;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WebViewPreloadJob implements PreloadJob {

    @Override
    public Object preLoad(Map params, PreloadScheduler.PointType pointType) {
        return preloadWebView(params, pointType);
    }

    public WMLTRWebView preloadWebView(Map<String, Object> params, PreloadScheduler.PointType pointType) {
        RVLogger.e("Webview preload start");
        if (!WVUCWebView.getUCSDKSupport()) {
            return null;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The old cached view is dropped before a new one is made; the -1 token files the job name
        // under -1.
        PreloadScheduler.getInstance().removeResult(-1, WMLTRWebView.class);
        final WMLTRWebView[] webViewWrapper = new WMLTRWebView[1];
        final CountDownLatch latch = new CountDownLatch(1);
        // Android views must be created on the main looper; the one-slot array and the latch carry
        // the result back to this thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                webViewWrapper[0] = new WMLTRWebView(RVProxy.get(RVEnvironmentService.class).getApplicationContext());
                if (Triver.isMainProcess(RVProxy.get(RVEnvironmentService.class).getApplicationContext())) {
                    if (Triver.isMainProcess(RVProxy.get(RVEnvironmentService.class).getApplicationContext())) {
                        String template = IOUtils.readAsset(RVProxy.get(RVEnvironmentService.class).getResources(null), "shop_snapshot_template.html");
                        webViewWrapper[0].loadData(template, "text/html", "utf-8");
                    }
                }
                PreloadScheduler.userAgent = webViewWrapper[0].getUserAgentString() + " " + EngineUtils.getUserAgentSuffix();
                latch.countDown();
            }
        });
        try {
            // Waits at most 3000 ms. If the view is not built by then, null is returned, and a
            // view built later is not cached. If this method itself runs on the main thread, the
            // posted task cannot start until it returns, so the wait always times out.
            latch.await(3000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            RVLogger.w(Log.getStackTraceString(e));
        }
        RVLogger.e("Webview preload success");
        return webViewWrapper[0];
    }

    @Override
    public Class<WMLTRWebView> getResultClazz() {
        return WMLTRWebView.class;
    }

    @Override
    public String getJobName() {
        return "wvrender-preload";
    }
}
