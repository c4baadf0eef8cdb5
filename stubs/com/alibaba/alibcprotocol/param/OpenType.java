// Replacement for the Baichuan SDK's OpenType (plain data, not served by any registry): how a trade page
// is opened.
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Auto, Native
}
