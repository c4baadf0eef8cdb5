/*
 * Resolves where page snapshots and template snapshots live under the app's internal files
 * directory, and reports whether they are enabled or present. Regular snapshots go under
 * triver_snapshot/<appId>/<appVersion>/<appId>. Template snapshots go under
 * triver_template_snapshot, keyed by template id and version when a template config exists, and
 * otherwise by app id and version. Path lookups create missing directories as a side effect.
 * Enable flags come from TROrangeController, and the hit methods mark the App with boolean values.
 */
package com.alibaba.triver.inside.impl;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.TemplateConfigModel;
import com.alibaba.ariver.resource.api.snapshot.ISnapshotProxy;
import com.alibaba.triver.kit.api.orange.TROrangeController;
import com.alibaba.triver.kit.api.utils.TRiverUrlUtils;

import java.io.File;

public class TriverSnapshotProxyImpl implements ISnapshotProxy {

    private static final String SNAPSHOT_DIR = "triver_snapshot";
    private static final String TEMPLATE_SNAPSHOT_DIR = "triver_template_snapshot";

    @Override
    public String getSnapshotExtDir(App app) {
        // Null for a null app or an empty app id; otherwise the snapshot directory, created if
        // missing, which also needs an AppModel on the app for its version.
        return app == null || TextUtils.isEmpty(app.getAppId()) ? null : getAppSnapshotDir(app).getAbsolutePath();
    }

    @Override
    public String getTemplateSnapshotExtDir(App app) {
        Context applicationContext = RVProxy.get(RVEnvironmentService.class).getApplicationContext();
        AppModel appModel = app.getData(AppModel.class);
        if (appModel == null) {
            return null;
        }
        TemplateConfigModel templateConfig = appModel.getAppInfoModel().getTemplateConfig();
        String dir;
        // A template config takes precedence, and each branch returns null rather than a path when
        // either of its two identifiers is empty.
        if (templateConfig != null) {
            String templateId = templateConfig.getTemplateId();
            String templateVersion = templateConfig.getTemplateVersion();
            if (!TextUtils.isEmpty(templateId) && !TextUtils.isEmpty(templateVersion)) {
                // For template id t1 at version 2 this is
                // <files>/triver_template_snapshot/templateId/t1/2.
                dir = applicationContext.getFilesDir() + File.separator + TEMPLATE_SNAPSHOT_DIR + File.separator + "templateId" + File.separator + templateId + File.separator + templateVersion;
            } else {
                return null;
            }
        } else {
            String appId = appModel.getAppId();
            String appVersion = appModel.getAppVersion();
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                dir = applicationContext.getFilesDir() + File.separator + TEMPLATE_SNAPSHOT_DIR + File.separator + "appId" + File.separator + appId + File.separator + appVersion;
            } else {
                return null;
            }
        }
        ensureDirectory(dir);
        // The file name is the snapshot key plus a fixed suffix, so a non-shop app gets
        // default_index.templateSnapshot.html inside the directory.
        return new File(dir, getSnapshotKey(app) + "_index.templateSnapshot.html").getAbsolutePath();
    }

    @Override
    public void snapshotHit(App app) {
        if (app != null) {
            // Records on the app that its snapshot was used; a null app is ignored.
            app.putBooleanValue("snapshotHit", true);
        }
    }

    @Override
    public void templateSnapshotHit(App app) {
        if (app != null) {
            app.putBooleanValue("templateSnapshotHit", true);
        }
    }

    @Override
    public boolean isSnapshotEnable(App app) {
        return TROrangeController.isSnapshotEnable(app);
    }

    @Override
    public boolean isTemplateSnapshotEnable(App app) {
        return TROrangeController.isTemplateSnapshotEnable(app);
    }

    @Override
    public boolean isSnapshotFileExist(App app) {
        if (!TROrangeController.isSnapshotEnable(app)) {
            return false;
        }
        if (app != null) {
            Application applicationContext = RVProxy.get(RVEnvironmentService.class).getApplicationContext();
            // This checks that <files>/triver_snapshot/<appId>/<version>/<appId> holds at least one
            // entry. getSnapshotPath creates the version directory even when the check then fails.
            String[] names = new File(getSnapshotPath(applicationContext, app), app.getAppId()).list();
            if (names != null && names.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports only the configured flag; no file on disk is checked here.
     */
    @Override
    public boolean isTemplateSnapshotFileExist(App app) {
        return TROrangeController.isTemplateSnapshotEnable(app);
    }

    /**
     * Shop apps use the shop tab key so each tab has its own template snapshot file; all other
     * apps share "default".
     */
    private static String getSnapshotKey(App app) {
        return TRiverUrlUtils.isShop(app) ? TRiverUrlUtils.getShopTabKey(app) : "default";
    }

    private static File getAppSnapshotDir(App app) {
        if (app == null) {
            return null;
        }
        Application applicationContext = RVProxy.get(RVEnvironmentService.class).getApplicationContext();
        File file = new File(getSnapshotPath(applicationContext, app), app.getAppId());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Builds <files>/triver_snapshot/<appId>/<appVersion> and creates it when absent; the app must
     * carry an AppModel.
     */
    private static String getSnapshotPath(Context context, App app) {
        File file = new File(context.getFilesDir() + File.separator + SNAPSHOT_DIR + File.separator + app.getAppId() + File.separator + app.getData(AppModel.class).getAppVersion());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Creates missing ancestors by recursing on the parent first, then the directory itself; mkdir
     * results are not checked, and any exception, such as for a path with no parent, is logged and
     * the input path is returned.
     */
    private static String ensureDirectory(String path) {
        try {
            File file = new File(path);
            if (file.getParentFile().exists()) {
                file.mkdir();
                return file.getAbsolutePath();
            } else {
                ensureDirectory(file.getParentFile().getAbsolutePath());
                file.mkdir();
            }
        } catch (Exception e) {
            RVLogger.w(Log.getStackTraceString(e));
        }
        return path;
    }
}
