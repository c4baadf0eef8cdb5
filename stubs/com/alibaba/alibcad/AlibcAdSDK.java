// Stand-in for the Baichuan ad SDK (the CPS conversion server can't be had): commits nothing and
// reports no result; it only records the last commit so the caller's choices can be seen.
package com.alibaba.alibcad;

import com.alibaba.alibcprotocol.callback.CpsCommitCallback;

import java.util.Map;

public class AlibcAdSDK {
    private static final AlibcAdSDK INSTANCE = new AlibcAdSDK();
    public String lastUrl;
    public Map<String, String> lastTaokeInfo;

    public static AlibcAdSDK getInstance() {
        return INSTANCE;
    }

    public void commitTaokeInfo(String url, Map<String, String> taokeInfo, CpsCommitCallback callback) {
        lastUrl = url;
        lastTaokeInfo = taokeInfo;
    }
}
