// Replacement for the Baichuan SDK's protocol constants: the patterns of union (tunion) links,
// which are passed on as they are.
package com.alibaba.alibcprotocol.base;

public class AlibcProtocolConstant {
    public static final String[] TUNION_URL_PATTERNS = {
            "^(http|https)://s\\.click\\.taobao\\.com/.*",
            "^(http|https)://uland\\.taobao\\.com/.*",
            "^(http|https)://[^/]*\\.tunion\\.[^/]*/.*"
    };
}
