/*
 * Holds API retry-host settings and a downloaded JSON config file whose lists decide which request
 * URLs are cached or intercepted. update() copies retry settings from a server entity, then checks
 * the stored file in the app's external Downloads folder against the entity's MD5 key and, on a
 * mismatch or absence, queues an OkDownload task that removes the result if its MD5 is empty or
 * differs. loadConfig() parses the file with Gson into the apiConfig field, which getCacheList and
 * getInterceptorList read. One shared instance is created lazily by getInstance, so all callers
 * see the same retry values and parsed config.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.lorridor.common.BaseApplication;
import com.lorridor.common.bean.ApiConfig;
import com.lorridor.common.bean.ApiManagerEntity;

import java.io.File;
import java.util.List;

/**
 * 接口缓存类
 */

public class ApiCacheManager {
    private static final String TAG = "ApiCacheManager";
    /**
     * Both the download target (via setFilename) and loadConfig's reader use this name, so the
     * file they touch is always the same one inside getCacheDir().
     */
    public static final String CACHE_FILE_NAME = "api_cache_file.json";
    /**
     * Stays null until a parse succeeds; once set it is never reloaded, so a file downloaded later
     * is read only if no earlier parse succeeded.
     */
    private ApiConfig apiConfig;
    /**
     * Set only by update, and only when the entity carries a non-empty retry host; otherwise
     * earlier values stay in place.
     */
    private boolean isRetry;
    private String retryHost;
    private String zyRetryHost;
    /**
     * Only used to locate the external files directory.
     */
    private Context context;

    private static ApiCacheManager instance;

    public ApiCacheManager() {
        this.context = BaseApplication.app;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApiCacheManager getInstance(){
        if (instance==null){
            instance = new ApiCacheManager();
        }
        return instance;
    }

    public void update(final ApiManagerEntity entity) {
        // A null entity or an empty retry host leaves all three retry fields unchanged; isRetry
        // becomes true only for a flag value of exactly 1.
        if(entity!=null&&!TextUtils.isEmpty(entity.getRetryHost())){
            this.retryHost = entity.getRetryHost();
            this.zyRetryHost=entity.getZyRetryHost();
            this.isRetry = entity.getIsRetry()==1;
        }

        // getExternalFilesDir returns null when shared storage is not available, so nothing is
        // checked or downloaded then.
        if (getCacheDir() == null) return;
        if (entity == null) return;
        // A download flag of 0 means keep the current file; any other value goes on to the MD5
        // check.
        if (entity.getIsDownload() == 0) return;
        if (TextUtils.isEmpty(entity.getPath())) return;
        try {
            File cacheFile = new File(getCacheDir(), CACHE_FILE_NAME);
            if (cacheFile.exists()) {
                String md5 = Md5Utils.md5OfFile(cacheFile);
                // A stored file whose MD5 equals the entity key is left as is and no download is
                // queued.
                if (md5.equals(entity.getKey())) {
                    return;//md5校验一致，直接返回，不更新
                }else{
                    // The stale file is removed first so the download below writes a fresh file
                    // under the same name.
                    cacheFile.delete();//md5值不同，删除文件
                    AppLog.logTrace(TAG,"文件存在且md5值不同，准备下载");
                }
            }else{
                AppLog.logTrace(TAG,"文件不存在且md5值不同，准备下载");
            }
        } catch (Exception e) {
            // Errors while hashing or deleting are only logged; the method still goes on to queue
            // the download.
            AppLog.logFatal(TAG, "文件解析失败");
        }

        //下载配置文件，下载结束后校验md5
        new DownloadTask.Builder(entity.getPath(), getCacheDir())
                .setFilename(CACHE_FILE_NAME)
                .build()
                .enqueue(new DownloadListener2() {
                    @Override
                    public void taskStart(@NonNull DownloadTask task) {

                    }

                    @Override
                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception error) {
                        // The end cause is not inspected; any file present at the end is hashed,
                        // and kept only when its MD5 is non-empty and equals a non-empty key.
                        File file = task.getFile();
                        if (file != null) {
                            String md5 = Md5Utils.md5OfFile(file);
                            if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(entity.getKey())) {
                                file.delete();
                                return;
                            }
                            if (!md5.equals(entity.getKey())) {
                                //md5检验不通过，文件可能被篡改，删除文件
                                AppLog.logTrace(TAG,"下载文件md5和key不同，文件可能被篡改，删除文件");
                                file.delete();
                                return;
                            }
                        }

                    }
                });

    }

    /**
     * True only when the flag is set and both retry hosts are non-empty.
     */
    public boolean isRetryEnabled(){
        return isRetry&&!TextUtils.isEmpty(retryHost)&&!TextUtils.isEmpty(zyRetryHost);
    }

    public String getRetryHost(){
        return retryHost;
    }


    public String getZyRetryHost() {
        return zyRetryHost;
    }

    /**
     * Reads and parses the file only while apiConfig is null; a missing file or a parse error
     * leaves it null, so the next call tries again.
     */
    private ApiConfig loadConfig() {
        if (getCacheDir() != null && apiConfig == null) {
            File cacheFile = new File(getCacheDir(), CACHE_FILE_NAME);
            if (cacheFile.exists()) {
                try {
                    String jsonStr = FileUtils.readFileToString(cacheFile);
                    apiConfig = GsonHelper.getInstance().getGson().fromJson(jsonStr, ApiConfig.class);
                } catch (Exception e) {
                    AppLog.logFatal(TAG, "解析json文件失败");
                }
            }
        }
        return apiConfig;
    }

    public List<String> getCacheList() {
        // The second loadConfig call just returns the cached field; null means no parsed config
        // exists.
        if (loadConfig()!=null){
            return loadConfig().getCacheList();
        }
        return null;
    }

    public List<String> getInterceptorList() {
        if (loadConfig()!=null){
            return loadConfig().getInterceptorList();
        }
        return null;
    }

    private File getCacheDir(){
        // May return null when external storage is not available; every caller checks for that.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }
}
