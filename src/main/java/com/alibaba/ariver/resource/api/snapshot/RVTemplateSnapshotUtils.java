/*
 * Decides whether template snapshots are enabled for an app, and saves or loads one snapshot HTML
 * file per page. isTemplateSnapshotEnabled gates both save and load: a registered ISnapshotProxy
 * decides alone, otherwise config whitelists keyed by template id or app id decide. Both save and
 * load resolve the file through getTemplateSnapshotPath, which takes the proxy's path or builds
 * one under the app's files directory. Loading reads only for home-page URLs, and failures in
 * either direction are logged rather than thrown.
 */
package com.alibaba.ariver.resource.api.snapshot;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVAccountService;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.TemplateConfigModel;
import com.alibaba.fastjson.JSONArray;

import java.io.File;

public class RVTemplateSnapshotUtils {
    private static final String TAG = "AriverRes:TemplateSnapshotProvider";
    private static final String TEMPLATE_SNAPSHOT_DIR_NAME = "ariver_template_snapshot";
    private static final String TEMPLATE_SNAPSHOT_FILE_NAME = "index.templateSnapshot.html";

    /**
     * 是否启用模板快照
     */
    public static boolean isTemplateSnapshotEnabled(App app) {
        // A null or exited app never gets snapshots; this runs before the proxy, so the proxy
        // never sees such an app.
        if (null == app || app.isExited()) {
            return false;
        }
        // 回调给其他模块进行判断, 优先级最高
        if (RVProxy.get(ISnapshotProxy.class) != null) {
            return RVProxy.get(ISnapshotProxy.class).isTemplateSnapshotEnable(app);
        }
        // 开关判断
        AppModel appModel = app.getData(AppModel.class);
        if (null == appModel) {
            return false;
        }
        TemplateConfigModel templateConfig = appModel.getAppInfoModel().getTemplateConfig();
        String appId = appModel.getAppId();
        // Without a template config the template id falls back to an empty string.
        String templateId = templateConfig != null ? templateConfig.getTemplateId() : "";

        String appxRoutingFrameworkVersion = BundleUtils.getString(app.getStartParams(),
                "appxRouteFramework");
        // The start param appxRouteFramework equal to "YES" in any case selects the appxng list,
        // matched by template id only; otherwise the template id list is tried, then the app id
        // list. An "all" entry in a list matches every app.
        if ("YES".equalsIgnoreCase(appxRoutingFrameworkVersion)) {
            JSONArray templateIdList = RVProxy.get(RVConfigService.class).getConfigJSONArray("ta_templateSnapshotWhiteList_appxng");
            if (templateIdList != null && (templateIdList.contains("all") || templateIdList.contains(templateId))) {
                RVLogger.d(TAG, "ta_templateSnapshotWhiteList_appxng hit, templateId: " + templateId);
                return true;
            }
        } else {
            JSONArray templateIdList = RVProxy.get(RVConfigService.class).getConfigJSONArray("ta_templateSnapshotWhiteList_templateId");
            if (templateIdList != null && (templateIdList.contains("all") || templateIdList.contains(templateId))) {
                RVLogger.d(TAG, "ta_templateSnapshotWhiteList_templateId hit, templateId: " + templateId);
                return true;
            }
            JSONArray appIdList = RVProxy.get(RVConfigService.class).getConfigJSONArray("ta_templateSnapshotWhiteList_appId");
            if (appIdList != null && (appIdList.contains("all") || appIdList.contains(appId))) {
                RVLogger.d(TAG, "ta_templateSnapshotWhiteList_appId hit, templateId: " + appId);
                return true;
            }
        }
        return false;
    }

    /**
     * 保存模板快照
     *
     * @param app            APP 对象
     * @param snapshotString 模板快照
     * @param url            页面 URL
     */
    public static void saveTemplateSnapshot(App app, String snapshotString, String url) {
        // Both checks run before writing, so a disabled app or an invalid snapshot string never
        // touches disk.
        if (!isTemplateSnapshotEnabled(app)) {
            RVLogger.e(TAG, "templateSnapshot switch is disabled");
            return;
        }
        if (!RVSnapshotUtils.isValidSnapshot(snapshotString)) {
            RVLogger.e(TAG, "saveTemplateSnapshot invalid snapshot string");
            return;
        }
        try {
            // The path is built from the URL reduced with getPagePathFromPageUrl, as load does.
            // Both must yield the same page path for a saved file to be found.
            RVSnapshotUtils.writeToFile(snapshotString, getTemplateSnapshotPath(app, RVSnapshotUtils.getPagePathFromPageUrl(url)));
        } catch (Throwable e) {
            // Failures while building the path or writing are logged and swallowed, so the caller
            // sees no difference from a successful save.
            RVLogger.e(TAG, "saveTemplateSnapshot exception!", e);
        }
    }

    /**
     * loading模板快照
     *
     * @param app APP 对象
     * @param url 页面URL
     */
    @Nullable
    public static byte[] loadTemplateSnapshotFile(App app, String url) {
        // bytes stays null for a disabled app, a non-home page, an empty path, a missing file or a
        // read error, so null is the single "no snapshot" signal.
        byte[] bytes = null;
        if (!isTemplateSnapshotEnabled(app)) {
            RVLogger.e(TAG, "templateSnapshot switch is disabled");
            return null;
        }

        // Only home-page URLs are read; any other page returns null even if a file was saved for
        // it.
        if (RVSnapshotUtils.isHomePage(app, url)) {
            String templateSnapshotFilePath = getTemplateSnapshotPath(app, RVSnapshotUtils.getPagePathFromPageUrl(url));
            if (TextUtils.isEmpty(templateSnapshotFilePath)) {
                RVLogger.e(TAG, "templateSnapshotFilePath is null");

            } else {
                try {
                    File snapshotFile = new File(templateSnapshotFilePath);
                    if (snapshotFile.exists()) {
                        RVLogger.d(TAG, "templateSnapshot file existed: " + templateSnapshotFilePath);
                        bytes = RVSnapshotUtils.readFile(snapshotFile);
                        if (bytes == null) {
                            bytes = null;
                        }
                    } else {
                        RVLogger.e(TAG, "templateSnapshot file not existed: " + templateSnapshotFilePath);
                    }
                } catch (Throwable e) {
                    RVLogger.e(TAG, " loadTemplateSnapshotFile error: " + e);
                }
            }
        }
        return bytes;
    }

    @Nullable
    private static String getTemplateSnapshotPath(App app, String relativePagePath) {
        // A registered proxy supplies the whole file path itself, and relativePagePath is then
        // ignored.
        ISnapshotProxy snapshotProxy = RVProxy.get(ISnapshotProxy.class);
        String templateSnapshotExtDir;
        if (snapshotProxy != null) {
            templateSnapshotExtDir = snapshotProxy.getTemplateSnapshotExtDir(app);
        } else {
            String appxRoutingFrameworkVersion = BundleUtils.getString(app.getStartParams(),
                    "appxRouteFramework");
            // The prefix "appxV2_" or "appxV1_" keeps snapshots from the two routing frameworks in
            // separate files.
            String appVersionBranchLabel = "YES".equalsIgnoreCase(appxRoutingFrameworkVersion) ? "appxV2_" : "appxV1_";

            TemplateConfigModel templateConfig = app.getData(AppModel.class).getAppInfoModel().getTemplateConfig();
            String templateId = templateConfig != null ? templateConfig.getTemplateId() : "";
            String templateVersion = templateConfig != null ? templateConfig.getTemplateVersion() : "";
            // An empty page path, template id or template version gives a null path, which load
            // logs as a missing path.
            if (TextUtils.isEmpty(relativePagePath) || TextUtils.isEmpty(templateId) || TextUtils.isEmpty(templateVersion)) {
                templateSnapshotExtDir = null;
            } else {
                String uid = RVProxy.get(RVAccountService.class).getUserId();
                if (TextUtils.isEmpty(uid)) {
                    // Without a user id, "000" is used, so every user without an id shares one
                    // file per page and template version.
                    uid = "000";
                }
                Context context = RVProxy.get(RVEnvironmentService.class).getApplicationContext();
                // Files are grouped in one directory per template id, under
                // ariver_template_snapshot in the app's files directory.
                File snapshotPath = new File(context.getFilesDir() + File.separator + TEMPLATE_SNAPSHOT_DIR_NAME + File.separator + templateId);
                if (null == snapshotPath) {
                    templateSnapshotExtDir = null;
                } else {
                    // Slashes become underscores so the page path fits in a single file name; for
                    // example page path "pages/index/index", uid "123", version "1.0.2", no "YES"
                    // param gives
                    // "appxV1_pages_index_index_123_1.0.2_index.templateSnapshot.html".
                    relativePagePath = relativePagePath.replace('/', '_');
                    File file = new File(snapshotPath,
                            appVersionBranchLabel + relativePagePath + "_" + uid + "_" + templateVersion + "_" + TEMPLATE_SNAPSHOT_FILE_NAME);
                    templateSnapshotExtDir = file.getAbsolutePath();
                }
            }
        }
        return templateSnapshotExtDir;
    }
}
