// Stand-in for the Baichuan security component (native, can't be had): an encoded item id can't
// be decoded here, so it is analysed as 0 (no item).
package com.alibaba.baichuan.trade.common.security;

public class AlibcSecurityGuard {
    private static final AlibcSecurityGuard INSTANCE = new AlibcSecurityGuard();

    public static AlibcSecurityGuard getInstance() {
        return INSTANCE;
    }

    public long analyseItemId(String encodedId) {
        return 0L;
    }
}
