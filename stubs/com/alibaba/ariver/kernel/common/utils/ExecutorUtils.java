// Replacement for the mini-app kernel's executor helper: runs the task on the host's executor of
// that kind (RVExecutorService).
package com.alibaba.ariver.kernel.common.utils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;

public class ExecutorUtils {
    public static void execute(ExecutorType type, Runnable task) {
        RVProxy.get(RVExecutorService.class).getExecutor(type).execute(task);
    }
}
