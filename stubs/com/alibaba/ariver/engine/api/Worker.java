// Stand-in for the mini-app container's JS worker (the JS engine can't be had).
package com.alibaba.ariver.engine.api;

import android.os.Bundle;

public interface Worker {
    void setStartupParams(Bundle startupParams);

    void setWorkerId(String workerId);

    void setRenderReady();

    void tryToInjectStartupParamsAndPushWorker();

    void destroy();
}
