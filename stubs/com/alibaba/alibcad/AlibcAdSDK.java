// Stand-in for the Baichuan ad SDK (the CPS conversion server can't be had): commits nothing and
// reports no result.
package com.alibaba.alibcad;

import com.alibaba.alibcprotocol.callback.CpsCommitCallback;

import java.util.Map;

public class AlibcAdSDK {
    private static final AlibcAdSDK INSTANCE = new AlibcAdSDK();

    public static AlibcAdSDK getInstance() {
        return INSTANCE;
    }

    public void commitTaokeInfo(String url, Map<String, String> taokeInfo, CpsCommitCallback callback) {
    }
}
