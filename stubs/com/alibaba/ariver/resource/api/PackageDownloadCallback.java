// Stand-in for the mini-app container's package-download callback.
package com.alibaba.ariver.resource.api;

public interface PackageDownloadCallback {
    void onPrepare(String packageUrl);

    void onProgress(String packageUrl, int percentage);

    void onCancel(String packageUrl);

    void onFinish(String packageUrl);

    void onFailed(String packageUrl, int errorCode, String errorMsg);
}
