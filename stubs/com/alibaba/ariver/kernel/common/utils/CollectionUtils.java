// Replacement for the mini-app kernel's collection helper.
package com.alibaba.ariver.kernel.common.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
