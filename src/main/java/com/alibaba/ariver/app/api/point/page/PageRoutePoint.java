/*
 * Declares an extension point that lets a page rewrite the URL it routes to. It also provides a
 * registration hook that dispatches calls to the extension by method name, using direct typed
 * calls.
 */
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.model.CreateParams;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

public interface PageRoutePoint extends Extension {

    String getRouteUrl(Page page, String url, CreateParams params);

    class Inner {
        /**
         * Registers a dispatcher for PageRoutePoint with ExtensionOpt. The only name handled is
         * getRouteUrl, whose three args are cast to Page, String and CreateParams in that order.
         */
        public static void setupMethodInvokeOptimizer() {
            ExtensionOpt.setupMethodInvokeOptimizer(PageRoutePoint.class, new ExtensionOpt.MethodInvokeOptimizer() {
                @Override
                public Object doMethodInvoke(String method, Extension ext, Object[] args) throws ExtensionOpt.MismatchMethodException {
                    switch (method) {
                        case "getRouteUrl": {
                            return ((PageRoutePoint) ext).getRouteUrl((Page) args[0], (String) args[1], (CreateParams) args[2]);
                        }
                    }
                    // Any other method name ends here, with the method and the extension's class
                    // name in the message.
                    throw new ExtensionOpt.MismatchMethodException(method + "@" + ext.getClass().getName());
                }
            });
        }
    }
}
