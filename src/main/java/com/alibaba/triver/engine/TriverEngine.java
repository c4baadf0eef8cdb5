/*
 * Supplies the render and JS worker for a mini-app page on top of BaseEngineImpl. init waits, up
 * to a configured time, for a web-view kernel callback when UC support is not yet reported.
 * createRender picks a permission render for the auth URL, or otherwise a web-view render fed by a
 * preloaded view when one exists. createWorker picks a JSC or V8 worker, reusing a preloaded V8
 * worker when available, and records launch stages along the way. A dedicated render thread is
 * started in the constructor, handed to each web-view render, and stopped in onDestroy together
 * with the last created worker.
 */
package com.alibaba.triver.engine;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.taobao.windvane.b.b_2;
import android.taobao.windvane.b.g;
import android.taobao.windvane.extra.core.WVCore;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.util.Log;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.BaseEngineImpl;
import com.alibaba.ariver.engine.BaseRenderImpl;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.engine.api.Worker;
import com.alibaba.ariver.engine.api.bridge.model.CreateParams;
import com.alibaba.ariver.engine.api.bridge.model.EngineInitCallback;
import com.alibaba.ariver.engine.api.bridge.model.EngineSetupCallback;
import com.alibaba.ariver.engine.api.bridge.model.InitParams;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.triver.kit.api.appmonitor.TriverLaunchPointer;
import com.alibaba.triver.kit.api.orange.TROrangeController;
import com.alibaba.triver.kit.api.proxy.IEnvProxy;
import com.alibaba.triver.kit.api.proxy.ITriverAppMonitorProxy;
import com.alibaba.triver.kit.api.proxy.ITriverMonitorProxy;
import com.alibaba.triver.kit.api.utils.TRiverUtils;
import com.alibaba.triver.permission.settings.PermissionRender;
import com.alibaba.triver.preload.basic.V8WorkerPreloadJob;
import com.alibaba.triver.preload.core.PreloadScheduler;
import com.alibaba.triver.trace.TriverTrace;
import com.alibaba.triver.triver_render.render.WMLTRWebView;
import com.alibaba.triver.triver_render.render.WebViewRender;
import com.alibaba.triver.triver_worker.v8worker.TRV8Worker;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TriverEngine extends BaseEngineImpl {

    private static final String TAG = "TriverEngineImpl";

    /**
     * Holds the worker from the latest createWorker call. onDestroy destroys only this one.
     */
    private Worker worker;

    private static final String V8_DEGRADE_KEY = "V8_DEGRADE_TO_JSC";

    private static final String ERROR_CODE = "-1001";

    private static final String DEGRADE_MESSAGE = "V8被迫降级JSC";

    /**
     * Started in the constructor so its looper already exists when createRender builds a Handler
     * on it.
     */
    private HandlerThread renderThread = new HandlerThread("TriverRenderChannelThread");

    public TriverEngine(String engineType, Node parentNode) {
        super(engineType, parentNode);
        this.worker = null;
        renderThread.start();
    }

    @Override
    public void setup(Bundle setupParams, Bundle engineConfig, EngineSetupCallback callback) {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void init(InitParams initParams, EngineInitCallback callback) {
        super.init(initParams, callback);
        // There are three outcomes. If UC support is already reported, success is reported at
        // once. The "AriverApp" group reports failure without waiting. Any other group blocks the
        // calling thread until the callback fires or the wait elapses.
        if (!WVUCWebView.getUCSDKSupport()) {
            if (!"AriverApp".equals(RVProxy.get(IEnvProxy.class).getAppGroup())) {
                final CountDownLatch initLatch = new CountDownLatch(1);
                g.a().a(new b_2() {
                    @Override
                    protected void a() {
                        // Runs the inherited behaviour before releasing the latch, so the waiting
                        // thread resumes only after it finishes.
                        super.a();
                        initLatch.countDown();
                    }
                });
                // Checked again after registering the callback, so support that arrived in between
                // does not cost a full wait.
                if (WVUCWebView.getUCSDKSupport()) {
                    initLatch.countDown();
                }
                try {
                    initLatch.await(TROrangeController.waitUCInitTime(), TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    RVLogger.w(Log.getStackTraceString(e));
                }
                // Success is reported whether the latch was released, the wait timed out, or the
                // wait was interrupted.
                callback.initResult(true, "init uc");
            } else {
                callback.initResult(false, "init uc");
            }
        } else {
            callback.initResult(true, "mock init succ");
        }
    }

    @Override
    public Render createRender(Context context, Node node, CreateParams createParams) {
        RVLogger.printPerformanceLog("Render", "Start create render");
        if (node instanceof Page) {
            TriverTrace.logEvent("Triver/Render", null, "CreateRenderStart", null, (Page) node);
        }

        BaseRenderImpl render;
        // The node must be a Page. This cast throws ClassCastException for any other node.
        Page page = (Page) node;
        // Pages whose original URI begins with the auth URL get the permission render and skip
        // both the preload lookup and launch reporting.
        if (page.getOriginalURI().startsWith(TRiverUtils.getAuthUrl())) {
            render = new PermissionRender(this, context, (Page) node, createParams);
        } else {
            // Without an App the token is -1, and that value is used as the preload key as is.
            long startToken = page.getApp() != null ? page.getApp().getStartToken() : -1;
            // A null result means no preloaded view exists for this token, and WebViewRender then
            // receives null.
            WMLTRWebView preLoadWebView = PreloadScheduler.getInstance().getResult(startToken, WMLTRWebView.class);
            if (preLoadWebView != null) {
                RVLogger.e("Webview preLoad hit");
                RVLogger.printPerformanceLog("Render", "Render preload 命中");

                TriverTrace.logEvent("Triver/Render", null, "RenderPreloadHit", null, page);
            } else {
                RVLogger.e("Webview preLoad miss");
                RVLogger.printPerformanceLog("Render", "Render preload miss");
            }
            try {
                TriverLaunchPointer webviewPointer = TriverLaunchPointer.build()
                        .setPage(page)
                        .setStage("renderStart")
                        .setStatus(1.0)
                        .create();
                RVProxy.get(ITriverAppMonitorProxy.class).commitTriverLaunch(webviewPointer);
            } catch (Exception e) {
                RVLogger.w(TAG, e.getMessage());
            }
            // Each render gets its own Handler, but all of them post to the one shared render
            // thread.
            render = new WebViewRender(this, context, (Page) node, createParams, preLoadWebView, new Handler(renderThread.getLooper()));
        }
        return render;
    }

    @Override
    public Worker createWorker(Context context, Node node, String id, String parentFunName) {
        // Stores parentFunName in a static field of the preload scheduler, overwriting whatever an
        // earlier call left there.
        PreloadScheduler.userAgent = parentFunName;
        App app = (App) node.bubbleFindNode(App.class);
        try {
            TriverLaunchPointer workerPointer = TriverLaunchPointer.build()
                    .setApp(app)
                    .setStage("workerStart")
                    .setStatus(1.0)
                    .create();
            RVProxy.get(ITriverAppMonitorProxy.class).commitTriverLaunch(workerPointer);
        } catch (Exception e) {
            RVLogger.w(TAG, e.getMessage());
        }
        // Example: the config asks for V8 but isV8Available returns false, so useJSC becomes true.
        // If the JSC class then cannot be loaded, jscWorker stays null, "V8" is recorded, and a V8
        // worker is created after all.
        boolean useJSC = TROrangeController.isUseJSC(app);
        // V8 不可用时强制使用 JSC
        if (!isV8Available()) {
            useJSC = true;
        }
        Worker jscWorker = null;
        if (useJSC) {
            jscWorker = createJSCWorker(app, parentFunName, id);
        }
        // The engine type is recorded after the JSC attempt, so it reflects the worker actually
        // used.
        RVProxy.get(ITriverMonitorProxy.class).addData2Performance(app, "JSEngineType", useJSC && jscWorker != null ? "JSC" : "V8");
        if (!useJSC || jscWorker == null) {
            TRV8Worker trv8Worker = createV8Worker(app, parentFunName, id);
            jscWorker = trv8Worker;
        }
        worker = jscWorker;
        Bundle sceneParams = app != null ? app.getSceneParams() : null;
        TriverLaunchPointer workerAppxLoadedPointer = TriverLaunchPointer.build()
                .setApp(app)
                .setStage("workerAppxLoaded")
                .setStatus(1.0)
                .create();
        RVProxy.get(ITriverAppMonitorProxy.class).commitTriverLaunch(workerAppxLoadedPointer);
        TriverLaunchPointer pointer = TriverLaunchPointer.build()
                .setApp(app)
                .setStage("workerFinish")
                .setStatus(1.0)
                .create();
        RVProxy.get(ITriverAppMonitorProxy.class).commitTriverLaunch(pointer);
        // Marks in the app's scene bundle that the worker stage has completed. This is skipped
        // when there is no App or no bundle.
        if (sceneParams != null) {
            sceneParams.putBoolean("workerAppxLoaded", true);
        }
        return worker;
    }

    @Override
    protected void onDestroy() {
        // The worker is destroyed before the base class tears down, and the render thread is
        // stopped last.
        if (worker != null) {
            worker.destroy();
        }
        super.onDestroy();

        try {
            // quitSafely exists from API 18 and lets messages already due finish. Older releases
            // fall back to quit, which drops pending messages.
            if (Build.VERSION.SDK_INT >= 18) {
                renderThread.quitSafely();
            } else {
                renderThread.quit();
            }
        } catch (Throwable t) {
            RVLogger.e("mRenderChannelThread quit error", t);
        }
    }

    @Override
    public String getInstanceId() {
        return null;
    }

    private TRV8Worker createV8Worker(App app, String parentFunName, String id) {
        // The start token keys the preload lookup, and is -1 when there is no App.
        long startToken = (app != null) ? app.getStartToken() : -1;
        V8WorkerPreloadJob.WorkerHolder result = PreloadScheduler.getInstance().getResult(startToken, V8WorkerPreloadJob.WorkerHolder.class);
        TRV8Worker preLoadWorker = null;
        if (result != null) {
            preLoadWorker = result.getWorker();
        }

        TRV8Worker trv8Worker;
        // On a miss a fresh worker is built, passing the app's plugin list only when it has at
        // least one entry and null otherwise. This path, like the calls below, reads from app and
        // so requires it to be non-null.
        if (preLoadWorker == null) {
            RVLogger.e("TRV8Worker preLoad miss");
            RVLogger.printPerformanceLog("V8Worker", "V8Worker preload miss");

            AppModel appModel = app.getData(AppModel.class);
            List pages = null;

            if (appModel != null
                    && appModel.getAppInfoModel() != null
                    && appModel.getAppInfoModel().getPlugins() != null
                    && appModel.getAppInfoModel().getPlugins().size() > 0) {

                pages = appModel.getAppInfoModel().getPlugins();
            }

            trv8Worker = new TRV8Worker(app, parentFunName, pages, null, null);
        } else {
            RVLogger.e("TRV8Worker preLoad hit");
            RVLogger.printPerformanceLog("V8Worker", "V8Worker preload hit");

            trv8Worker = preLoadWorker;
        }

        // Preloaded and fresh workers go through the same call sequence. Startup parameters and
        // the worker id are set before the final inject-and-push call.
        trv8Worker.AlipayJSBridgeReady();
        trv8Worker.setStartupParams(app.getStartParams());
        trv8Worker.setWorkerId(id);
        trv8Worker.setRenderReady();
        trv8Worker.tryToInjectStartupParamsAndPushWorker();

        RVLogger.e("TRiver Use TRV8Worker");

        return trv8Worker;
    }

    private Worker createJSCWorker(App app, String parentFunName, String id) {
        Worker jscWorker = null;
        try {
            // The class is loaded by name through reflection and built with an (App, String)
            // constructor, so the JSC worker is optional at runtime.
            Class<?> jscWorkerClazz = Class.forName("com.alibaba.triver.jscworker.JSCWorker");
            Constructor method = jscWorkerClazz.getConstructor(App.class, String.class);
            jscWorker = (Worker) method.newInstance(app, parentFunName);
            jscWorker.setStartupParams(app.getStartParams());
            jscWorker.setWorkerId(id);
            jscWorker.setRenderReady();
            jscWorker.tryToInjectStartupParamsAndPushWorker();
            RVLogger.e("TRiver Use JSCWorker");
        } catch (Throwable e) {
            RVLogger.w(Log.getStackTraceString(e));
            jscWorker = null;
        }

        return jscWorker;
    }

    private boolean isV8Available() {
        boolean available = false;
        try {
            // V8 counts as available only when the path returned here names an existing file. Any
            // Throwable, such as a null path reaching the File constructor, leaves it unavailable.
            String buildTimePath = WVCore.c().g();
            File buildTimeFile = new File(buildTimePath);
            if (buildTimeFile.exists()) {
                available = true;
            }
        } catch (Throwable throwable) {
            available = false;
        }
        return available;
    }
}
