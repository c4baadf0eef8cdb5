// Replacement for the mini-app kernel's service locator: an implementation registered per
// interface, and null for one that nothing registered.
package com.alibaba.ariver.kernel.common;

import java.util.HashMap;
import java.util.Map;

public class RVProxy {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    public static synchronized <T> void set(Class<T> type, T impl) {
        SERVICES.put(type, impl);
    }
}
