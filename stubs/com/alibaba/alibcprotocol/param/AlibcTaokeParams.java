// Replacement for the Baichuan SDK's AlibcTaokeParams (plain data, not served by any registry): the
// affiliate (taoke) ids sent with a trade page.
package com.alibaba.alibcprotocol.param;

public class AlibcTaokeParams {
    public String pid;
    public String relationId;
    public String materialSourceUrl;

    public AlibcTaokeParams(String pid) {
        this.pid = pid;
    }
}
