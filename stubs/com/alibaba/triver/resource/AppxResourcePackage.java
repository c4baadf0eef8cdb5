// Stand-in for the mini-app framework (appx) package (the package itself is downloaded by the
// container, which can't be had): holds no resources.
package com.alibaba.triver.resource;

import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.resource.api.ResourceContext;
import com.alibaba.ariver.resource.api.content.ResourcePackage;
import com.alibaba.ariver.resource.api.content.ResourceQuery;

public class AppxResourcePackage implements ResourcePackage {
    public static final String APPX_APP_ID = "66666692";
    public AppxResourcePackage(ResourceContext resourceContext) {
    }

    @Override
    public String getAppId() {
        return APPX_APP_ID;
    }

    @Override
    public Resource get(ResourceQuery query) {
        return null;
    }
}
