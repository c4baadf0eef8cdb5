// Replacement for the mini-app resource-context registry: one context per app id (the container
// that registers them can't be had, so none is registered here).
package com.alibaba.ariver.resource.runtime;

import com.alibaba.ariver.resource.api.ResourceContext;

import java.util.HashMap;
import java.util.Map;

public class ResourceContextManager {
    private static final ResourceContextManager INSTANCE = new ResourceContextManager();
    private final Map<String, ResourceContext> contexts = new HashMap<>();

    public static ResourceContextManager getInstance() {
        return INSTANCE;
    }

    public synchronized ResourceContext get(String appId) {
        return contexts.get(appId);
    }
}
