// Replacement for the mini-app kernel's shared package pool: packages kept by their app id.
package com.alibaba.ariver.resource.content;

import com.alibaba.ariver.resource.api.content.ResourcePackage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GlobalPackagePool {
    private static final GlobalPackagePool INSTANCE = new GlobalPackagePool();
    private final Map<String, ResourcePackage> packages = new ConcurrentHashMap<>();

    public static GlobalPackagePool getInstance() {
        return INSTANCE;
    }

    public ResourcePackage getPackage(String appId) {
        return appId == null ? null : packages.get(appId);
    }

    public void add(ResourcePackage resourcePackage) {
        if (resourcePackage != null && resourcePackage.getAppId() != null) {
            packages.put(resourcePackage.getAppId(), resourcePackage);
        }
    }
}
