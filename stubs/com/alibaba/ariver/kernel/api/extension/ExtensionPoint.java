// Replacement for the mini-app kernel's extension point: a caller object for a point interface; with
// no extension registered, each call answers the type's empty value.
package com.alibaba.ariver.kernel.api.extension;

import java.lang.reflect.Proxy;

public class ExtensionPoint<T extends Extension> {
    private final Class<T> point;

    private ExtensionPoint(Class<T> point) {
        this.point = point;
    }

    public static <T extends Extension> ExtensionPoint<T> as(Class<T> point) {
        return new ExtensionPoint<>(point);
    }

    /** No extension is registered (the container that would register them can't be had): each call answers null, 0 or false. */
    public T create() {
        return point.cast(Proxy.newProxyInstance(point.getClassLoader(), new Class<?>[]{point},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (method.getReturnType().isPrimitive() && method.getReturnType() != void.class) {
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : (Object) 0;
                    }
                    return null;
                }));
    }
}
