// Stand-in for the mini-app kernel's IPC message handler interface.
package com.alibaba.ariver.kernel.ipc;

public interface IpcMessageHandler {
    void handleMessage(IpcMessage message);
}
