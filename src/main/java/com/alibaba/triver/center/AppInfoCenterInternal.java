/*
 * Chooses how a mini app's cached app info is used, fetches fresh info through AppInfoClient and
 * persists results through the AppInfoCenter singleton. The shared state is the saved
 * AcceleratorConfig. setCacheDuration stores its windows, and setImportantConfig stores the
 * important-app list and marks changed entries expired. syncImportantAppInfo fetches expired
 * entries and clears the flags of successful ones, and getLoadStrategy reads the flags and windows
 * to pick NONE, ASYNC_LOAD or SYNC_LOAD. requestAppInfo reports the main app's result to a
 * callback and a launch monitor before caching.
 */
package com.alibaba.triver.center;

import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.center.storage.AppInfoCenter;
import com.alibaba.triver.center.storage.AppInfoDao;
import com.alibaba.triver.common.TriverError;
import com.alibaba.triver.kit.api.appmonitor.TriverLaunchPointer;
import com.alibaba.triver.kit.api.proxy.IConfigProxy;
import com.alibaba.triver.kit.api.proxy.ITriverAppMonitorProxy;
import com.alibaba.triver.kit.api.utils.SPUtils;
import com.alibaba.triver.request.appinfo.TriverAppModel;
import com.alibaba.triver.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @描述 提速中心
 */
public class AppInfoCenterInternal {
    private static final String TAG = "AriverTriver:AppInfoCenter";

    /**
     * Fallback windows in seconds: 86,400 (one day) for a forced synchronous reload and 1,800 (30
     * minutes) for a background refresh.
     */
    public static final long DEFAULT_MAX_SYNC_SECONDS = 24*60*60 ;
    public static final long DEFAULT_MAX_ASYNC_SECONDS = 30*60 ;


    /**
     * Static and shared by every instance. It maps appId to AppModel JSON text. getAppInfo
     * consults it only when the store has no entry for that appId, and clearCache empties it.
     */
    public static Map<String,String> appInfoJsonCache = new HashMap<>() ;


    /**
     * 数据调度任务
     * @param maxSyncDataSec  最大同步数据时间，单位为秒
     * @param maxAsyncDataSec 最大异步数据时间，单位为秒
     */
    @WorkerThread
    public void setCacheDuration(long maxSyncDataSec,long maxAsyncDataSec) {
        // Only negative values fall back to the defaults; zero is kept and stored as a zero-length
        // window.
        if (maxSyncDataSec < 0) {
            maxSyncDataSec = DEFAULT_MAX_SYNC_SECONDS ;
        }

        if (maxAsyncDataSec < 0) {
            maxAsyncDataSec = DEFAULT_MAX_ASYNC_SECONDS ;
        }

        // Reads the saved config so that the important list survives; a new config starts with the
        // class defaults.
        AcceleratorConfig config = AppInfoCenter.getInstance().getConfig() ;
        if (config == null) {
            config = new AcceleratorConfig() ;
        }

        // Seconds become milliseconds, so 1,800 s gives 1,800,000 ms, the unit that
        // getLoadStrategy subtracts from the current time.
        config.maxAsyncTime = maxAsyncDataSec * 1000 ;
        config.maxSyncTime = maxSyncDataSec * 1000 ;
        //存储通用配置
        AppInfoCenter.getInstance().saveConfig(config);

        RVLogger.d(TAG,"set maxSyncDataSec to "+maxSyncDataSec + " set maxAsyncDataSec to "+maxAsyncDataSec);
    }

    /**
     * 重要小程序配置
     * @param importants 重要小程序列表
     */
    @WorkerThread
    public void setImportantConfig(List<AcceleratorConfig.ConfigItem> importants) {

        if (importants == null || importants.isEmpty()) {
            //列表为空，不更新，直接返回
            return;
        }

        AcceleratorConfig config = AppInfoCenter.getInstance().getConfig();
        if (config == null) {
            config = new AcceleratorConfig() ;
        }

        // With no earlier list there is nothing to compare, so the new items keep their own
        // expired values, which are true unless set otherwise.
        if (config.important == null || config.important.isEmpty()) {
            config.important = importants ;
        } else {
            //存储原来的列表的map
            Map<String,AcceleratorConfig.ConfigItem> configItemMap = new HashMap<>() ;
            // Indexes the old list by appId and skips null items; a repeated appId keeps its last
            // item.
            for (AcceleratorConfig.ConfigItem item : config.important) {
                if (item != null) {
                    configItemMap.put(item.appId,item) ;
                }
            }
            //循环遍历新的列表，判断配置是否有更新
            for (AcceleratorConfig.ConfigItem item : importants) {
                AcceleratorConfig.ConfigItem oldItem = configItemMap.get(item.appId);
                // A new item with no old counterpart, or whose old copy is still expired, keeps
                // its own flag so a pending sync is not lost. Otherwise a changed timestamp forces
                // a resync: old 5 and new 6 sets expired. Equal timestamps carry over the finished
                // sync as false.
                if (oldItem == null || oldItem.expired) {
                    //之前配置为空或者已经过期
                } else {
                    if (oldItem.timeStamp != item.timeStamp) {
                        //配置已更新
                        item.expired = true ;
                        RVLogger.d(TAG,"appId:"+oldItem.appId+" expired!");
                    } else {
                        item.expired = false ;
                    }
                }
            }

            // The new list replaces the old one wholesale, so any appId missing from it drops out
            // of the important set.
            config.important = importants ;
        }

        AppInfoCenter.getInstance().saveConfig(config);

        RVLogger.d(TAG,"setImportantConfig finish!");

    }

    /**
     * 同步重要小程序数据
     */
    @WorkerThread
    public void syncImportantAppInfo() {
        // Without a saved config or an important list there is nothing to sync and no request is
        // made.
        AcceleratorConfig config = AppInfoCenter.getInstance().getConfig() ;
        if (config != null) {
            List<AcceleratorConfig.ConfigItem> importants = config.important ;
            if (importants != null) {
                Map<String,AcceleratorConfig.ConfigItem> needSyncMap = new HashMap<>() ;
                for (AcceleratorConfig.ConfigItem item : importants) {
                    // Only expired items are fetched; keying by appId collapses repeated entries
                    // into one request.
                    if (item.expired) {
                        needSyncMap.put(item.appId,item) ;
                    }
                }

                if (!needSyncMap.isEmpty()) {
                    Set<String> appIds = needSyncMap.keySet();
                    Map<String,String> params = new HashMap<>();
                    for (String appId : appIds) {
                        // Each appId is requested with "*" as its value, the same value that
                        // getLoadStrategy and getAppInfo pass when no version is given.
                        params.put(appId,"*") ;
                    }

                    if (!params.isEmpty()) {
                        AppInfoClient appInfoClient = RVProxy.get(AppInfoClient.class) ;
                        if (appInfoClient != null) {
                            AppRequestParams appRequestParams = new AppRequestParams() ;
                            appRequestParams.extRequest = params ;
                            // Called synchronously, so the results are handled on this same
                            // thread.
                            List<TriverAppModel> appModels = appInfoClient.requestAppInfo(appRequestParams) ;
                            if (appModels != null && !appModels.isEmpty()) {
                                Iterator<TriverAppModel> iterator = appModels.iterator();
                                //需要存储的数据源
                                List<AppInfoDao> saveModels = new ArrayList<>() ;
                                while (iterator.hasNext()) {
                                    TriverAppModel item = iterator.next();
                                    // Any model with success set clears its item's expired flag
                                    // and is stored with the current time as its request time.
                                    // Failed models leave their items expired for the next sync.
                                    if (item.success) {
                                        AcceleratorConfig.ConfigItem configItem = needSyncMap.get(item.getAppInfoModel().getAppId()) ;
                                        if (configItem != null) {
                                            configItem.expired =  false ;
                                        }

                                        AppInfoDao appInfo = new AppInfoDao() ;
                                        appInfo.appId = item.getAppInfoModel().getAppId() ;
                                        appInfo.appInfo = item ;
                                        appInfo.lastRequestTimeStamp = System.currentTimeMillis() ;
                                        appInfo.version = item.getAppVersion() ;
                                        saveModels.add(appInfo) ;
                                    }
                                }


                                // The store and the config are written only when at least one
                                // model succeeded, so the cleared flags are persisted together
                                // with the data they describe.
                                if (!saveModels.isEmpty()) {
                                    AppInfoCenter.getInstance().saveAppInfos(saveModels) ;
                                    AppInfoCenter.getInstance().saveConfig(config);
                                }

                                RVLogger.d(TAG,"dataSync finish!");

                            } else {
                                RVLogger.d(TAG,"dataSync requestAppInfo error!");
                            }


                        }


                    }

                } else {
                    RVLogger.d(TAG,"need not dataSync!");

                }
            }
        }
    }


    /**
     * Chooses SYNC_LOAD when nothing is cached or the entry is older than the sync window, and
     * NONE when it is newer than the async window. It chooses ASYNC_LOAD in between, and an
     * expired important-app entry overrides this age test. For example, with windows of 86,400 s
     * and 1,800 s, an entry fetched 10 minutes ago gives NONE. One fetched an hour ago gives
     * ASYNC_LOAD, and one fetched two days ago gives SYNC_LOAD.
     */
    @WorkerThread
    public AppInfoStrategy getLoadStrategy(String appId,String version) {
        // An empty or null version is looked up as "*".
        AppInfoDao appInfo = AppInfoCenter.getInstance().getAppInfo(appId, TextUtils.isEmpty(version)?"*":version) ;
        AppInfoStrategy strategy = AppInfoStrategy.NONE ;
        if (appInfo != null) {
            RVLogger.d(TAG,"Has appInfo in local cache!");
            // Each window becomes a cutoff timestamp (now minus the window), and the entry is
            // compared by when it was last requested.
            long maxSyncTime = System.currentTimeMillis() - DEFAULT_MAX_SYNC_SECONDS*1000L;
            long maxAsyncTime = System.currentTimeMillis() - DEFAULT_MAX_ASYNC_SECONDS*1000L;

            AcceleratorConfig config = AppInfoCenter.getInstance().getConfig() ;

            LoadTime loadTime = null ;
            AcceleratorConfig.ConfigItem configItem = null ;
            if (config != null) {
                // A saved config replaces the defaults, and a per-app or business-type LoadTime
                // then replaces the config values.
                maxSyncTime = System.currentTimeMillis() - config.getMaxSyncTime() ;
                maxAsyncTime = System.currentTimeMillis() - config.getMaxAsyncTime() ;

                //业务类型获取
                loadTime = getLoadTimeByBizType(appInfo.appInfo);
                configItem = AppInfoCenter.getInstance().getConfig().getImportantConfig(appId) ;

                //重要小程序的配置最优
                LoadTime tmpTime = getLoadTimeByImportantGroup(appId) ;
                if (tmpTime == null) {
                    tmpTime = loadTime ;
                }

                if (tmpTime != null) {
                    // LoadTime values are in seconds, so they are multiplied by 1000 here.
                    maxSyncTime = System.currentTimeMillis() - tmpTime.maxSyncSeconds * 1000 ;
                    maxAsyncTime = System.currentTimeMillis() - tmpTime.maxAsyncSeconds * 1000 ;
                }

            } else {
                // Without a saved config no important-app item is consulted, and only the
                // business-type window can replace the defaults.
                loadTime = getLoadTimeByBizType(appInfo.appInfo) ;
                if (loadTime != null) {
                    maxSyncTime = System.currentTimeMillis() - loadTime.maxSyncSeconds * 1000 ;
                    maxAsyncTime = System.currentTimeMillis() - loadTime.maxAsyncSeconds * 1000 ;
                }
            }

            // An expired important app skips the age check. A strategy that parses to SYNC_LOAD
            // loads synchronously; any other value refreshes in the background.
            if (configItem != null && configItem.expired) {
                if (AppInfoStrategy.getStrategy(configItem.strategy) == AppInfoStrategy.SYNC_LOAD) {
                    //同步加载
                    strategy = AppInfoStrategy.SYNC_LOAD ;
                    RVLogger.d(TAG,"Important app local cache expired, strategy syncLoad!");
                } else {
                    //先使用缓存，然后更新数据
                    strategy = AppInfoStrategy.ASYNC_LOAD ;
                    RVLogger.d(TAG,"Important app local cache expired, strategy asyncLoad.");
                }
            } else {
                //配置正常的情况下
                if (appInfo.lastRequestTimeStamp <= maxSyncTime) {
                    //sync
                    strategy = AppInfoStrategy.SYNC_LOAD ;

                } else {
                    //如果超过时间，先用本地，再更新本地，否则抛出缓存
                    if (appInfo.lastRequestTimeStamp > maxAsyncTime) {
                        //更新使用时间
                        Runnable setLastUsedTimeRunnable = new Runnable() {
                            @Override
                            public void run() {
                                appInfo.lastUsedTimeStamp = System.currentTimeMillis() ;
                                AppInfoCenter.getInstance().saveAppInfo(appInfo);
                            }
                        } ;

                        // Runs later on the idle executor, so the returned strategy does not wait
                        // for the last-used time to be written.
                        RVProxy.get(RVExecutorService.class).getExecutor(ExecutorType.IDLE).execute(setLastUsedTimeRunnable);

                        //使用本地缓存
                        strategy = AppInfoStrategy.NONE ;
                        RVLogger.d(TAG,"Local cache can be used.");

                    } else {
                        //明确需要异步加载
                        strategy = AppInfoStrategy.ASYNC_LOAD ;
                        RVLogger.d(TAG,"Local cache over maxASyncTime, asyncLoad strategy!");

                    }
                }
            }

        } else {
            RVLogger.d(TAG,"No appInfo in local cache! strategy syncLoad.");
            // No stored entry always means a synchronous load, whatever the config says.
            strategy = AppInfoStrategy.SYNC_LOAD ;

        }

        return strategy ;
    }

    /**
     * Returns stored info for appId and version when the stored type is empty or equals type; a
     * stored entry of another type yields null without trying the memory map. Only when nothing is
     * stored is appInfoJsonCache parsed, written to the store with both timestamps set to now, and
     * returned. A parse failure is swallowed and gives null.
     */
    @WorkerThread
    public AppModel getAppInfo(String type,String appId,String version) {
        AppInfoDao appInfo = AppInfoCenter.getInstance().getAppInfo(appId, TextUtils.isEmpty(version)?"*":version) ;
        AppModel result = null ;
        if (appInfo != null) {
            if (appInfo.appInfo != null) {
                if (TextUtils.isEmpty(appInfo.type) || appInfo.type.equals(type)) {
                    //1. 因为appInfo返回类型有差异，区分类型存储，额外执行一层判断
                    //2. 推荐和分享类型返回同样的数据结构，暂不对此区分
                    if (!TextUtils.isEmpty(appInfo.type) && !appInfo.type.equals(type)) {
                        //异常问题
                        RVLogger.d(TAG,appId+" getAppInfo success but type is "+appInfo.type);
                    } else {
                        RVLogger.d(TAG,appId+" getAppInfo success");
                        result = appInfo.appInfo ;

                    }
                }
            }
        } else {
            //如果没有，则使用内存中的
            if (appInfoJsonCache.containsKey(appId)) {
                try {
                    AppModel appModel = JSONObject.parseObject(appInfoJsonCache.get(appId), AppModel.class);
                    if (appModel != null) {
                        // The type is not set here, so later calls accept this entry for any
                        // requested type.
                        AppInfoDao model  = new AppInfoDao() ;
                        model.appId = appModel.getAppId();
                        model.appInfo = appModel ;
                        model.lastRequestTimeStamp = System.currentTimeMillis() ;
                        model.lastUsedTimeStamp = model.lastRequestTimeStamp ;
                        model.version = appModel.getAppVersion() ;
                        AppInfoCenter.getInstance().saveAppInfo(model);
                        result = appModel ;
                    }
                } catch (Exception e) {
                    //不处理
                }

            }

        }

        return result ;
    }


    /**
     * expire is in seconds. The first call ever only records the current time in shared
     * preferences. Later calls clear at most once per expire period: with 86,400, a clear last
     * done 25 hours ago runs again, while one done 23 hours ago does nothing.
     */
    @WorkerThread
    public void clearUnusedCache(long expire) {
        long lastClearTime = SPUtils.readLong("lastClearTimeStamp",-1);
        if (lastClearTime == -1) {
            SPUtils.writeLong("lastClearTimeStamp",System.currentTimeMillis());
            return;
        }
        if (lastClearTime < System.currentTimeMillis() - expire*1000L) {
            List<String> importantAppIds ;
            if (AppInfoCenter.getInstance().getConfig() == null || AppInfoCenter.getInstance().getConfig().important == null) {
                importantAppIds = new ArrayList<>() ;
            } else {
                List<AcceleratorConfig.ConfigItem> items = AppInfoCenter.getInstance().getConfig().important ;
                importantAppIds = new ArrayList<>() ;
                for (AcceleratorConfig.ConfigItem item : items) {
                    importantAppIds.add(item.appId) ;
                }
            }

            // This appId is added every time alongside the important ones. The store is then given
            // the period in milliseconds together with these appIds, and the clear time is reset
            // so the next run waits a full period.
            importantAppIds.add("66666692");

            //删除以外的缓存
            AppInfoCenter.getInstance().clearExpiredExcept(expire*1000L,importantAppIds);
            //重置记录
            SPUtils.writeLong("lastClearTimeStamp",System.currentTimeMillis());
            RVLogger.d(TAG,"clearUnusedCache finish!");
        }

    }

    /**
     * Runs requestAppInfo on the urgent executor and returns at once, so the callback fires on
     * that executor's thread. The wrapper forwards both callbacks and drops them when callback is
     * null, because requestAppInfo calls its callback without a null check.
     */
    public void getAppInfoAsync(final AppRequestParams appRequestParams,final AppInfoCallback callback) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                AppInfoCenterInternal.this.requestAppInfo(appRequestParams, new AppInfoCallback() {
                    @Override
                    public void onAppModelsReceived(List<AppModel> appModels) {
                        if (callback != null) {
                            callback.onAppModelsReceived(appModels);
                        }
                    }

                    @Override
                    public void onConfigReceived(String errorCode, String errorMessage, JSONObject errorObj) {
                        if (callback != null) {
                            callback.onConfigReceived(errorCode,errorMessage,errorObj);
                        }
                    }
                });
            }
        } ;


        RVProxy.get(RVExecutorService.class).getExecutor(ExecutorType.URGENT).execute(run);


    }


    /**
     * Fetches app info synchronously and reports one outcome to the callback. It then records a
     * launch success or error point for the main appId taken from mainRequest.
     */
    @WorkerThread
    private void requestAppInfo(final AppRequestParams appRequestParams,final AppInfoCallback callback) {
        AppInfoClient appInfoClient = RVProxy.get(AppInfoClient.class) ;
        if (appInfoClient == null) {
            // Without a client the call fails at once as a system error, and nothing is cached.
            callback.onConfigReceived(TriverError.SYSTEM_ERROR.errorCode,TriverError.SYSTEM_ERROR.errorMsg,null);
            commitLaunchError(appRequestParams,TriverError.SYSTEM_ERROR.errorCode,TriverError.SYSTEM_ERROR.errorMsg,null);
        } else {
            List<TriverAppModel> appModels = appInfoClient.requestAppInfo(appRequestParams) ;

            if (appModels != null && !appModels.isEmpty()) {
                String mainRequestAppId = appRequestParams.mainRequest.first ;
                try {
                    // Debug builds log the full request as JSON and other builds log only the main
                    // appId; a serialization failure is logged and ignored.
                    RVLogger.d(TAG,(CommonUtils.isApkDebug()?JSON.toJSONString(appRequestParams):mainRequestAppId)+" requestAppInfo finish!");
                } catch (Exception e) {
                    RVLogger.e("Triver","log error",e);
                }


                List<AppModel> appModelMap = new ArrayList<>() ;
                TriverAppModel mainAppModel = null ;
                List<AppInfoDao> appInfoDaoList = new ArrayList<>() ;
                AcceleratorConfig config = AppInfoCenter.getInstance().getConfig() ;
                boolean importantChange = false ;
                for (TriverAppModel model : appModels) {
                    // Only valid models are collected for the callback and the store. Invalid ones
                    // are still checked below for the main app's error fields.
                    if (isValidAppModel(model)) {
                        //添加到缓存中
                        AppInfoDao appInfo = new AppInfoDao() ;
                        appInfo.appId = model.getAppId() ;
                        appInfo.appInfo = model ;
                        appInfo.lastRequestTimeStamp = System.currentTimeMillis() ;
                        appInfo.lastUsedTimeStamp = appInfo.lastRequestTimeStamp ;
                        appInfo.version = model.getAppVersion() ;

                        //主请求的appId记录请求类型
                        if (mainRequestAppId.equals(model.getAppId())) {
                            if (appRequestParams.mainRequestType != null) {
                                appInfo.type = appRequestParams.mainRequestType ;
                                if (CommonUtils.useDeveloperVersionForDB() && model.getAppInfoModel()!=null) {
                                    appInfo.version = model.getAppInfoModel().getDeveloperVersion();
                                }
                            }
                        }

                        appInfoDaoList.add(appInfo) ;
                        appModelMap.add(model) ;


                        // Receiving valid info for an important app counts as a completed sync,
                        // but only when the result will be cached.
                        if (config != null && appRequestParams.needCache) {
                            AcceleratorConfig.ConfigItem configItem = config.getImportantConfig(model.getAppId()) ;
                            if (configItem != null) {
                                configItem.expired = false ;
                                importantChange = true ;
                            }
                        }

                    }
                    //mainAppModel 虽然不能参与缓存，但是需要获取mainAppModel的错误值等
                    if (mainRequestAppId.equals(model.getAppId())) {
                        mainAppModel = model ;
                    }
                }

                //优先处理APPModel
                if (TextUtils.isEmpty(mainRequestAppId)) {
                    callback.onAppModelsReceived(appModelMap);
                    commitLaunchSuccess(appRequestParams);
                } else {
                    //查询主appId
                    if (mainAppModel != null) {
                        if (isValidAppModel(mainAppModel)) {
                            callback.onAppModelsReceived(appModelMap);
                            commitLaunchSuccess(appRequestParams);
                        } else {
                            JSONObject errorObj = new JSONObject() ;
                            errorObj.put("errorInfo",mainAppModel.errorInfo);
                            errorObj.put("buttonText",mainAppModel.buttonText);
                            errorObj.put("buttonUrl",mainAppModel.buttonUrl);
                            errorObj.put("errorLogo",mainAppModel.errorLogo);
                            errorObj.put("errorSubInfo",mainAppModel.errorSubInfo);
                            errorObj.put("downgradeUrl",mainAppModel.downgradeUrl);
                            callback.onConfigReceived(mainAppModel.errorCode, mainAppModel.errorMsg, errorObj);
                            commitLaunchError(appRequestParams,mainAppModel.errorCode,mainAppModel.errorMsg,errorObj);
                        }
                    } else {
                        callback.onConfigReceived(TriverError.EMPTY_REQUEST_APP.errorCode,TriverError.EMPTY_REQUEST_APP.errorMsg,null);
                        commitLaunchError(appRequestParams,TriverError.EMPTY_REQUEST_APP.errorCode,TriverError.EMPTY_REQUEST_APP.errorMsg,null);
                    }
                }

                //进行缓存
                if (appRequestParams.needCache && !appInfoDaoList.isEmpty()) {
                    // Persisting happens after the callback, so callers see the models before they
                    // reach the store. With needCache false nothing is saved and importantChange
                    // stays false.
                    AppInfoCenter.getInstance().saveAppInfos(appInfoDaoList);
                }

                if (importantChange) {
                    AppInfoCenter.getInstance().saveConfig(config);
                }

            } else {
                // A null or empty response is reported as an empty-request error with a fixed
                // message.
                callback.onConfigReceived(TriverError.EMPTY_REQUEST_APP.errorCode,"服务端返回结果为空",null);
                commitLaunchError(appRequestParams,TriverError.EMPTY_REQUEST_APP.errorCode,"服务端返回结果为空",null);
                RVLogger.d(TAG,"requestAppInfo error!");

            }
        }

    }

    /**
     * Empties the memory map, then asks the store to clear unused app infos, passing null.
     */
    @WorkerThread
    public void clearCache() {
        if (appInfoJsonCache != null) {
            appInfoJsonCache.clear();
        }
        AppInfoCenter.getInstance().clearUnusedAppInfos(null);
    }


    /**
     * Reports an appInfo-stage launch point with status 0.0 plus the error code and message. Any
     * exception is logged rather than thrown.
     */
    private void commitLaunchError(AppRequestParams params,String errorCode,String errorMessage,JSONObject errorObj) {
        try {
            String mainAppId = params.mainRequest.first ;
            String mainVersion = params.mainRequest.second ;

            TriverLaunchPointer pointer = TriverLaunchPointer.build()
                    .setAppId(mainAppId)
                    .setVersion(mainVersion)
                    .setStage("appInfo")
                    .setErrorCode(errorCode)
                    .setErrorMsg(errorMessage)
                    .setStatus(0.0)
                    .create() ;

            RVProxy.get(ITriverAppMonitorProxy.class).commitTriverLaunch(pointer);
        } catch (Exception e) {
            RVLogger.e(TAG,e.toString());
        }

    }

    /**
     * Reports the same stage with status 1.0 and no error fields; failures are logged as warnings.
     */
    private void commitLaunchSuccess(AppRequestParams params) {
        try {
            String mainAppId = params.mainRequest.first ;
            String mainVersion = params.mainRequest.second ;

            TriverLaunchPointer pointer = TriverLaunchPointer.build()
                    .setAppId(mainAppId)
                    .setVersion(mainVersion)
                    .setStage("appInfo")
                    .setStatus(1.0)
                    .create() ;

            RVProxy.get(ITriverAppMonitorProxy.class).commitTriverLaunch(pointer);
        } catch (Exception e) {
            RVLogger.w(TAG,e.toString());
        }

    }

    /**
     * A model is usable only when it is non-null, marked success, has an info model and has a
     * non-empty package URL. A successful model with an empty package URL is rejected.
     */
    private boolean isValidAppModel(TriverAppModel item) {
        return item != null && item.success && item.getAppInfoModel()!=null && !TextUtils.isEmpty(item.getAppInfoModel().getPackageUrl()) ;
    }


    /**
     * Builds the config key from the extend infos, so bizType "a" and subBizType "b" give
     * "trv_miniapp_biztype_a_b", and reads that key from the triver_common_config group. The
     * JSON's maxSyncTime and maxAsyncTime are taken as seconds. A missing field reads as 0, which
     * makes that window's cutoff the current time. Returns null when any piece is missing or
     * parsing throws.
     */
    private LoadTime getLoadTimeByBizType(AppModel appInfoModel) {
        LoadTime loadTime = null ;
        if (appInfoModel != null) {
            if (appInfoModel.getExtendInfos()!=null) {
                try {
                    String bizType = appInfoModel.getExtendInfos().getString("bizType");
                    if (!TextUtils.isEmpty(bizType)) {
                        String configGroup = "trv_miniapp_biztype_"+bizType ;
                        String subBizType = appInfoModel.getExtendInfos().getString("subBizType");
                        if (!TextUtils.isEmpty(subBizType)) {
                            configGroup += "_"+subBizType ;
                        }

                       Map<String,String> configs = RVProxy.get(IConfigProxy.class).getConfigsByGroup("triver_common_config") ;
                       if (configs != null ) {
                           String configJson = configs.get(configGroup);

                           if (!TextUtils.isEmpty(configJson)) {
                               JSONObject configObj = JSON.parseObject(configJson);
                               if (configObj != null) {
                                   long maxSyncSeconds = configObj.getLongValue("maxSyncTime") ;
                                   long maxAsyncSeconds = configObj.getLongValue("maxAsyncTime") ;
                                   loadTime = new LoadTime() ;
                                   loadTime.maxSyncSeconds = maxSyncSeconds ;
                                   loadTime.maxAsyncSeconds = maxAsyncSeconds ;

                                   return loadTime ;
                               }

                           }
                       }

                    }

                } catch (Exception e) {
                    RVLogger.e(TAG,"getLoadTimeByBizType error",e);
                }

            }

        }

        return loadTime ;
    }

    /**
     * Looks up the JSON stored under the appId itself in the triver_important_config group and
     * reads maxSyncSeconds and maxAsyncSeconds; missing fields read as 0. Returns null for an
     * empty appId, no entry or a parse error.
     */
    private LoadTime getLoadTimeByImportantGroup(String appId) {
        LoadTime loadTime = null ;
        if (!TextUtils.isEmpty(appId) ) {
            try {
                Map<String,String> configs = RVProxy.get(IConfigProxy.class).getConfigsByGroup("triver_important_config") ;
                if (configs != null ) {
                    String configJson = configs.get(appId);

                    if (!TextUtils.isEmpty(configJson)) {
                        JSONObject configObj = JSON.parseObject(configJson);
                        if (configObj != null) {
                            long maxSyncSeconds = configObj.getLongValue("maxSyncSeconds") ;
                            long maxAsyncSeconds = configObj.getLongValue("maxAsyncSeconds") ;
                            loadTime = new LoadTime() ;
                            loadTime.maxSyncSeconds = maxSyncSeconds ;
                            loadTime.maxAsyncSeconds = maxAsyncSeconds ;

                            return loadTime ;
                        }

                    }
                }
            } catch (Exception e) {
                RVLogger.e(TAG,"getLoadTimeByBizType error",e);
            }

        }

        return loadTime ;
    }

    /**
     * Cache windows in seconds; getLoadStrategy converts them to milliseconds.
     */
    public static class LoadTime implements Serializable {
        public long maxSyncSeconds ;
        public long maxAsyncSeconds ;
    }

}
