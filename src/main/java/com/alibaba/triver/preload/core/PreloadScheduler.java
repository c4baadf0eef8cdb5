/*
 * Registry and runner for preload jobs. Jobs are registered per PointType as classes.
 * dispatchPoint creates a fresh instance of each one and posts its preLoad to an executor chosen
 * by the @Preload annotation, and runJob stores any non-null result in an LRU cache keyed by the
 * result's runtime class. Consumers read results with getResult or take them with removeResult,
 * and each read records the producing job name under the caller's start token for getJobNames.
 */
package com.alibaba.triver.preload.core;

import android.util.LruCache;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.triver.preload.annotation.Preload;
import com.alibaba.triver.preload.annotation.PreloadExecutorType;
import com.alibaba.triver.utils.CommonUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PreloadScheduler {
    private static final String TAG = "PreloadScheduler";
    private static PreloadScheduler instance;
    private Map<PointType, List<Class<? extends PreloadJob>>> jobsByPoint = new HashMap<>();
    /**
     * Holds at most five results, one per class. A newer result of the same class replaces the
     * older one, and a sixth class evicts the least recently used.
     */
    private LruCache<Class, CachedResult> resultCache = new LruCache<>(5);
    /**
     * Job names are appended per start token by getResult and removeResult; nothing here removes
     * entries.
     */
    private Map<Long, List<String>> jobNamesByToken = new HashMap<>();
    /**
     * Set by WebViewPreloadJob; V8WorkerPreloadJob skips worker creation while it is empty.
     */
    public static String userAgent;

    public static PreloadScheduler getInstance() {
        if (instance == null) {
            instance = new PreloadScheduler();
        }
        return instance;
    }

    /**
     * Keeps registration order per point and ignores a class already listed for that point; the
     * same class may still appear under several points.
     */
    public void registerJob(PointType point, Class<? extends PreloadJob> job) {
        List<Class<? extends PreloadJob>> jobs = this.jobsByPoint.get(point);
        if (jobs != null) {
            if (!jobs.contains(job)) {
                jobs.add(job);
            }
        } else {
            jobs = new ArrayList<>();
            jobs.add(job);
            jobsByPoint.put(point, jobs);
        }
    }

    public void dispatchPoint(final PointType type, final Map<String, Object> params) {
        // Global and per-point switches in CommonUtils can stop the dispatch before any job is
        // created.
        if (CommonUtils.closePreloadScheduler()) {
            RVLogger.d(TAG, "PreloadScheduler close");
            return;
        }

        if (CommonUtils.closePreloadSchedulerPoints(type)) {
            RVLogger.d(TAG, "PreloadScheduler " + type + " point preload close");
            return;
        }

        List<Class<? extends PreloadJob>> jobs = this.jobsByPoint.get(type);
        if (jobs != null) {
            Iterator<Class<? extends PreloadJob>> iterator = jobs.iterator();
            while (iterator.hasNext()) {
                final Class<? extends PreloadJob> jobClass = iterator.next();
                if (jobClass != null) {
                    String className = jobClass.getSimpleName();
                    RVLogger.d(TAG, className + " preload start");
                    try {
                        // A new instance on every dispatch, so jobs keep no state between points.
                        // This needs an accessible no-arg constructor; any failure lands in the
                        // catch below.
                        final PreloadJob job = jobClass.newInstance();
                        if (job == null || CommonUtils.closePreloadSchedulerJob(job.getJobName())) {
                            RVLogger.d(TAG, "PreloadScheduler " + job.getJobName() + " job close");
                            continue;
                        }

                        // getDeclaredMethod sees only methods declared on jobClass itself. If it
                        // throws, the catch logs the error and the job is skipped for this
                        // dispatch.
                        Method method = jobClass.getDeclaredMethod("preLoad", Map.class, PointType.class);
                        Preload annotation = method.getAnnotation(Preload.class);
                        // No annotation or DEFAULT runs on the NORMAL executor and UI runs on the
                        // UI executor; any other executor value posts nothing.
                        if (annotation == null || annotation.executor() == PreloadExecutorType.DEFAULT) {
                            RVProxy.get(RVExecutorService.class).getExecutor(ExecutorType.NORMAL).execute(new Runnable() {
                                @Override
                                public void run() {
                                    runJob(job, params, type);
                                }
                            });
                        } else {
                            if (annotation.executor() == PreloadExecutorType.UI) {
                                RVProxy.get(RVExecutorService.class).getExecutor(ExecutorType.UI).execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        runJob(job, params, type);
                                    }
                                });
                            }
                        }
                    } catch (Throwable t) {
                        RVLogger.e(TAG, className + " invoke error", t);
                    }
                    // This is logged once the job is posted, not when it finishes, since preLoad
                    // runs on the executor.
                    RVLogger.e(TAG, className + " preload end");

                }
            }
        }
    }

    private void runJob(PreloadJob job, Map<String, Object> params, PointType type){
        Object result = job.preLoad(params, type);
        if(result != null){
            CachedResult cachedResult = new CachedResult(job.getJobName(), result);
            // Keyed by result.getClass(), not getResultClazz(). A subclass result is stored under
            // the subclass, so getResult with the base class misses it.
            resultCache.put(result.getClass(), cachedResult);
            RVLogger.d(TAG, job.getJobName() + " preload success");
        }
    }

    /**
     * Unlike runJob, this stores under the class the caller passes.
     */
    public <T> void cacheResult(Class<T> tClass, PreloadJob job, T result){
        resultCache.put(tClass, new CachedResult(job.getJobName(), result));
    }

    /**
     * Leaves the entry cached. Each call appends the job name to the token's list again; for
     * example, two calls with token 7 for one cached class leave two equal names in the list.
     */
    public <T> T getResult(long startToken, Class<T> tClass){
        T result = null;
        CachedResult cachedResult = resultCache.get(tClass);
        if(cachedResult != null && cachedResult.result != null){
            try {
                // The cast to T is erased, so a type mismatch surfaces where the caller uses the
                // value, not here.
                result = (T) cachedResult.result;
                if (jobNamesByToken != null) {
                    List<String> jobNames = jobNamesByToken.get(startToken);
                    if(jobNames == null){
                        jobNames = new ArrayList<>();
                        jobNames.add(cachedResult.jobName);
                        jobNamesByToken.put(startToken, jobNames);
                    } else {
                        jobNames.add(cachedResult.jobName);
                    }
                }
            } catch (Throwable e){
                RVLogger.e(TAG, cachedResult.jobName + " class cast error", e);
            }
        }
        return result;
    }

    /**
     * Works like getResult but takes the entry out of the cache, so later callers get null until
     * the job runs again.
     */
    public <T> T removeResult(long startToken, Class<T> tClass){
        T result = null;
        CachedResult cachedResult = resultCache.remove(tClass);
        if(cachedResult != null && cachedResult.result != null){
            try {
                result = (T) cachedResult.result;
                if (jobNamesByToken != null) {
                    List<String> jobNames = jobNamesByToken.get(startToken);
                    if(jobNames == null){
                        jobNames = new ArrayList<>();
                        jobNames.add(cachedResult.jobName);
                        jobNamesByToken.put(startToken, jobNames);
                    } else {
                        jobNames.add(cachedResult.jobName);
                    }
                }
            } catch (Throwable e){
                RVLogger.e(TAG, cachedResult.jobName + " class cast error", e);
            }
        }
        return result;
    }

    /**
     * Null when nothing was read for that token.
     */
    public List<String> getJobNames(long startToken){
        return jobNamesByToken != null? jobNamesByToken.get(startToken):null;
    }

    private class CachedResult {
        public String jobName;
        public Object result;

        public CachedResult(String jobName, Object result){
            this.jobName = jobName;
            this.result = result;
        }
    }

    public static enum PointType {
        /**
         * 进程创建
         */
        PROCESS_CREATE,
        /**
         * 预加载资源
         */
        PRELOAD_RESOURCE,
        /**
         * 创建activity
         */
        CREATE_ACTIVITY,
        /**
         * 创建应用
         */
        CREATE_APP,
        /**
         * 关闭应用
         */
        CLOSE_APP,
        /**
         * 打开页面之后
         */
        AFTER_OPEN_PAGE,
        /**
         * 获取App信息之后
         */
        AFTER_APP_INFO,
        /**
         * 解析完Package
         */
        AFTER_PARSE_PACKAGE,
        /**
         * 进程死亡
         */
        PROCESS_DIED;
    }
}
