// Replacement for the Baichuan SDK's AlibcDegradeType (plain data, not served by any registry): what to
// open when the Taobao app can't be opened.
package com.alibaba.alibcprotocol.param;

public enum AlibcDegradeType {
    NONE, H5, DOWNLOAD
}
