// Replacement for the mini-app kernel's executor service interface: an executor per kind.
package com.alibaba.ariver.kernel.common.service.executor;

import com.alibaba.ariver.kernel.common.Proxiable;

import java.util.concurrent.Executor;

public interface RVExecutorService extends Proxiable {
    Executor getExecutor(ExecutorType type);
}
