/*
 * Declares an extension point that starts a permission guide for an app id and scope. Its nested
 * helper registers an invoker with ExtensionOpt, so a call made by method name is dispatched
 * straight to the typed interface method.
 */
package com.alibaba.ariver.permission.api.extension;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

public interface PermissionGuildePoint extends Extension {

    /**
     * 启动权限引导
     * @param apppId
     * @param scope
     */
    boolean startPermissionGuide(String apppId, String scope);

    class Inner {

        public static void setupMethodInvokeOptimizer() {
            ExtensionOpt.setupMethodInvokeOptimizer(PermissionGuildePoint.class, new ExtensionOpt.MethodInvokeOptimizer() {
                @Override
                public Object doMethodInvoke(String method, Extension extension, Object[] args) throws ExtensionOpt.MismatchMethodException {
                    // Only startPermissionGuide is routed, with args[0] as the app id and args[1]
                    // as the scope; any other name throws MismatchMethodException carrying the
                    // method and the extension's class name.
                    switch (method) {
                        case "startPermissionGuide":
                            return ((PermissionGuildePoint) extension).startPermissionGuide((String) args[0], (String) args[1]);
                        default:
                            throw new ExtensionOpt.MismatchMethodException(method + "@" + extension.getClass().getName());
                    }
                }
            });
        }
    }
}
