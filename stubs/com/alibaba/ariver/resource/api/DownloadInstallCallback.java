// Replacement for the mini-app container's download-then-install callback: once the package is
// downloaded it is installed through the host's resource manager (RVResourceManager), and a failed
// or cancelled download reports a failed install.
package com.alibaba.ariver.resource.api;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;

public class DownloadInstallCallback implements PackageDownloadCallback {
    private final AppModel appModel;
    private final PackageInstallCallback installCallback;

    public DownloadInstallCallback(AppModel appModel, boolean install, boolean notify, PackageInstallCallback installCallback) {
        this.appModel = appModel;
        this.installCallback = installCallback;
    }

    @Override
    public void onPrepare(String packageUrl) {
    }

    @Override
    public void onProgress(String packageUrl, int percentage) {
    }

    @Override
    public void onCancel(String packageUrl) {
        installCallback.onResult(false, "download cancelled");
    }

    @Override
    public void onFinish(String packageUrl) {
        RVProxy.get(RVResourceManager.class).installApp(appModel, installCallback);
    }

    @Override
    public void onFailed(String packageUrl, int errorCode, String errorMsg) {
        installCallback.onResult(false, errorMsg);
    }
}
