// Stand-in for the mini-app container's mtop prefetch cache (the prefetch module can't be had):
// nothing is kept, so every request goes to the gateway.
package com.alibaba.triver.prefetch.mtop;

import com.alibaba.ariver.kernel.common.mtop.SendMtopParams;

public class MtopPrefetchCache {
    public static String getResponse(SendMtopParams params) {
        return null;
    }

    public static void saveResponse(SendMtopParams params, String response) {
    }
}
