// Stand-in for the mini-app kernel's IPC message between processes (the container can't be had).
package com.alibaba.ariver.kernel.ipc;

import android.os.Message;

public class IpcMessage {
    public Message bizMsg;
}
