// Replacement for the mini-app kernel's executor kinds.
package com.alibaba.ariver.kernel.common.service.executor;

public enum ExecutorType {
    UI, URGENT, NORMAL, IDLE, NETWORK
}
