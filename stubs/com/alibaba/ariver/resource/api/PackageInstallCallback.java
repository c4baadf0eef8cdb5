// Stand-in for the mini-app container's package-install callback.
package com.alibaba.ariver.resource.api;

public interface PackageInstallCallback {
    void onResult(boolean success, String message);
}
