// Stand-in for the mini-app container's main-process registry (the container can't be had): no
// mini-app was started, so no token has a record.
package com.alibaba.ariver.integration;

import com.alibaba.ariver.integration.ipc.server.RVAppRecord;

public class RVMain {
    public static RVAppRecord getAppRecord(long startToken) {
        return null;
    }
}
