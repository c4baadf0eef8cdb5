// Stand-in for an installed mini-app package.
package com.alibaba.ariver.resource.api.content;

import com.alibaba.ariver.engine.api.resources.Resource;

public interface ResourcePackage {
    Resource get(ResourceQuery query);

    String getAppId();
}
