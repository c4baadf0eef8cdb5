// Replacement for the Baichuan SDK's common constants.
package com.alibaba.baichuan.trade.common.constants;

public class AlibcCommonConstant {
    public static final boolean OPEN_4G_DOWNLOAD = true;
}
