/*
 * Process-wide singleton that, once init is called, restores the saved user and ActiveResp data
 * and starts the Fresco image pipeline on the shared OkHttp client. After that it serves this
 * state, plus settings kept through PrefsUtils, via getters and setters. init reads
 * BaseApplication.app, so it must run after the Application's onCreate. The volatile flags state,
 * ready and loading are only stored and returned here, and callers decide what they mean.
 */
package com.lorridor.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.lorridor.common.bean.ActiveResp;
import com.lorridor.common.bean.LoginInfo;
import com.lorridor.common.bean.UserInfo;
import com.lorridor.common.database.XsjDatabaseHelper;
import com.lorridor.common.database.history.SqbInitDao;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FileUtils;
import com.lorridor.common.utils.PrefsUtils;

import java.io.File;

import okhttp3.OkHttpClient;

public class CommonModule {
    public static final  String TAG = "HsCommonModule -->";

    private static CommonModule instance;
    private Context context;

    /**
     * state starts at -1 until setState is called; the three flags start as false.
     */
    private volatile int state = -1;
    private volatile boolean ready = false;
    private volatile boolean loading = false;
    private volatile boolean limitMode = false;

    public void init() {
        context = BaseApplication.app;
        // The database helper is set up before the two DAO loads below, and Fresco is set up last.
        XsjDatabaseHelper.init();
        loadUserInfo();
        loadActiveResp();
        initFresco();

    }

    private void initFresco() {
        // Fresco fetches images through the same OkHttpClient that NetworkManager holds, so that
        // client's settings apply to image downloads too.
        OkHttpClient okHttpClient = NetworkManager.getInstance().getClient();

        //默认缓存的配置
        File file = FileUtils.getCacheDir(context);
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(file)//缓存图片基路径
                .setBaseDirectoryName("images")//文件夹名
                .setMaxCacheSize(100 * ByteConstants.MB)//默认缓存的最大大小
                .setMaxCacheSizeOnLowDiskSpace(10 * ByteConstants.MB)//缓存的最大大小,使用设备时低磁盘空间
                .setMaxCacheSizeOnVeryLowDiskSpace(5 * ByteConstants.MB)//缓存的最大大小,当设备极低磁盘空间
                .setVersion(1)
                .build();

        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, which halves the memory of
        // decoded bitmaps on the systems where getBitmapConfig picks it.
        Bitmap.Config config = getBitmapConfig();

        ImagePipelineConfig pipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(BaseApplication.app, okHttpClient)
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setBitmapsConfig(config)
                .setMemoryTrimmableRegistry(new MemoryTrimmableRegistry() {
                    // Registered trimmables are only logged and never stored, so this registry
                    // never calls them back to trim memory.
                    @Override
                    public void registerMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
                        Log.e("registerMemoryTrimmable", "add");
                    }

                    @Override
                    public void unregisterMemoryTrimmable(MemoryTrimmable memoryTrimmable) {

                    }
                })
                .setDownsampleEnabled(true)
                .build();

        Fresco.initialize(BaseApplication.app, pipelineConfig);
    }

    /**
     * Returns ARGB_8888 unless the downgrade is on and the major number of the release string is
     * below 7. For example, "6.0.1" splits into [6, 0, 1] and 6 < 7 gives RGB_565, while "8.1.0"
     * and a release with no dot such as "10" stay ARGB_8888. A non-numeric first part makes
     * Integer.parseInt throw NumberFormatException.
     */
    public Bitmap.Config getBitmapConfig() {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Setting close_downgrade to true forces ARGB_8888 on every system version.
        if (isDowngradeClosed()) {
            return config;
        }
        String systemVersion = getSystemVersion();
        // indexOf > 0 needs a dot after at least one character, so a release such as "7" or ".1"
        // skips the parsing and keeps ARGB_8888.
        if (systemVersion.indexOf(".") > 0) {
            String[] versionParts = systemVersion.split("\\.");
            if (versionParts.length > 1) {
                int ver = Integer.parseInt(versionParts[0]);
                if (ver < 7) {
                    Log.e("getVersion", "ver:" + ver);
                    config = Bitmap.Config.RGB_565;
                }
            }
        }
        return config;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public boolean isDowngradeClosed() {
        return PrefsUtils.getBoolean("close_downgrade", false);
    }

    /**
     * Lazily creates the single instance without synchronisation, so the first call should come
     * from one thread.
     */
    public static CommonModule getInstance() {
        if (instance == null) {
            instance = new CommonModule();
        }
        return instance;
    }

    /**
     * Writes fixed defaults for the agent, user, native-display and WeChat-bind flags and the
     * agent level, and sets both stored dialog show times to 0.
     */
    public void resetSettings() {
        PrefsUtils.putBoolean("is_agent", false);
        PrefsUtils.putBoolean("is_lorridor_user", true);
        PrefsUtils.putBoolean("is_show_native", true);
        PrefsUtils.putInt("agent_level", 0);
        PrefsUtils.putBoolean("is_bind_wechat", false);
        PrefsUtils.putLong("sp_set_wechat_dialog_show_time", 0L);
        PrefsUtils.putLong("sp_tao_bao_auth_dialog_show_time", 0L);
    }

    private UserInfo userInfo;

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // When no user is stored, userInfo becomes null and NetworkManager's sign is left as it
        // was.
        userInfo = UserInfoDao.getInstance().loadUserInfo();
        if (userInfo != null) {
            // Expects saved login info whenever user info exists, because getSign is called on it
            // without a null check. The sign goes to NetworkManager, not to this class's own sign
            // field.
            LoginInfo loginInfo = UserInfoDao.getInstance().loadLoginInfo();
            NetworkManager.getInstance().setSign(loginInfo.getSign());
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 设置userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private ActiveResp activeResp;

    /**
     * 本地加载ActiveResp
     */
    private void loadActiveResp() {
        activeResp = SqbInitDao.getInstance().load();
        setActiveResp(activeResp);
    }

    public void setActiveResp(ActiveResp activeResp) {
        this.activeResp = activeResp;
    }

    /**
     * While activeResp is still null, each call tries the DAO load again, so data saved later can
     * still be picked up.
     */
    public ActiveResp getActiveResp() {
        if (activeResp == null) {
            activeResp = SqbInitDao.getInstance().load();
        }
        return activeResp;
    }

    /**
     * appid是否存在
     */
    public boolean hasAppId() {
        // Reads the field directly, without the reload done in getActiveResp, so it returns false
        // before any load or set and also when appId is 0.
        return activeResp != null && activeResp.getAppId() != 0;
    }

    public boolean isLimitMode() {
        return limitMode;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeoutTime(int time) {
        PrefsUtils.putInt("sp_timeout_time", time);
    }

    public int getTimeoutTime() {
        // Falls back to 30 when no timeout has been saved.
        return PrefsUtils.getInt("sp_timeout_time", 30);
    }

    public String getAuthRid() {
        return PrefsUtils.getString("auth_rid", "");
    }

    public String getAuthSid() {
        return PrefsUtils.getString("auth_sid", "");
    }

    public String getSpecialPid() {
        return PrefsUtils.getString("special_pid", "");
    }

    public boolean isTaobaoAuth() {
        return PrefsUtils.getBoolean("is_taobao_auth", false);
    }

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getDebugMode() {
        // Falls back to mode 5 when no mode has been saved.
        return PrefsUtils.getInt("sp_app_debug_mode", 5);
    }

    public void setDebugMode(int mode) {
        PrefsUtils.putInt("sp_app_debug_mode", mode);
    }
}
