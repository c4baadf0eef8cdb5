// Replacement for the mini-app kernel's extension point: extensions registered per point
// interface, and a caller object whose each call goes to every registered extension in turn.
package com.alibaba.ariver.kernel.api.extension;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExtensionPoint<T extends Extension> {
    private static final Map<Class<?>, List<Extension>> REGISTRY = new ConcurrentHashMap<>();
    private final Class<T> point;

    private ExtensionPoint(Class<T> point) {
        this.point = point;
    }

    public static <T extends Extension> ExtensionPoint<T> as(Class<T> point) {
        return new ExtensionPoint<>(point);
    }

    public static <T extends Extension> void register(Class<T> point, T extension) {
        List<Extension> list = REGISTRY.get(point);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            REGISTRY.put(point, list);
        }
        list.add(extension);
    }

    /** The result of the last extension called is returned (null, 0 or false when none is registered). */
    public T create() {
        return point.cast(Proxy.newProxyInstance(point.getClassLoader(), new Class<?>[]{point},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    Object result = null;
                    List<Extension> list = REGISTRY.get(point);
                    if (list != null) {
                        for (Extension extension : list) {
                            try {
                                result = method.invoke(extension, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    }
                    if (result == null && method.getReturnType().isPrimitive() && method.getReturnType() != void.class) {
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : (Object) 0;
                    }
                    return result;
                }));
    }
}
