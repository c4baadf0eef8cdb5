// Replacement for the mini-app kernel's reflection-free dispatch of extension calls: each
// extension interface registers an optimizer, which invoke() uses by method name.
package com.alibaba.ariver.kernel.api.extension;

import java.util.HashMap;
import java.util.Map;

public class ExtensionOpt {
    private static final Map<Class<? extends Extension>, MethodInvokeOptimizer> OPTIMIZERS = new HashMap<>();

    public interface MethodInvokeOptimizer {
        Object doMethodInvoke(String method, Extension extension, Object[] args) throws MismatchMethodException;
    }

    public static class MismatchMethodException extends Exception {
        public MismatchMethodException(String message) {
            super(message);
        }
    }

    public static synchronized void setupMethodInvokeOptimizer(Class<? extends Extension> type, MethodInvokeOptimizer optimizer) {
        OPTIMIZERS.put(type, optimizer);
    }

    public static synchronized Object invoke(Class<? extends Extension> type, String method, Extension extension, Object[] args)
            throws MismatchMethodException {
        MethodInvokeOptimizer optimizer = OPTIMIZERS.get(type);
        if (optimizer == null) {
            throw new MismatchMethodException(method + "@" + type.getName());
        }
        return optimizer.doMethodInvoke(method, extension, args);
    }
}
