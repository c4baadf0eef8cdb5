// Replacement for the mini-app kernel's reflection-free dispatch of extension calls: each
// extension interface registers an optimizer that calls its methods by name (the container that
// dispatches through them can't be had).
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
}
