// Stand-in for the mini-app container's page lifecycle (the container can't be had): no mini-app
// page is ever current here.
package com.alibaba.triver.extensions;

import com.alibaba.ariver.app.api.Page;

public class AppLifecycleExtension {
    public static Page getCurrentPage() {
        return null;
    }
}
