// Replacement for the mini-app container's preload job interface: work run at a lifecycle point,
// whose result the scheduler keeps.
package com.alibaba.triver.preload.core;

import java.util.Map;

public interface PreloadJob<T> {
    T preLoad(Map<String, Object> params, PreloadScheduler.PointType pointType);

    Class<T> getResultClazz();

    String getJobName();
}
