// Stand-in for a running mini-app's resources: its main package, once the container set it.
package com.alibaba.ariver.resource.api;

import com.alibaba.ariver.resource.api.content.ResourcePackage;

public class ResourceContext {
    private ResourcePackage mainPackage;

    public ResourcePackage getMainPackage() {
        return mainPackage;
    }
}
