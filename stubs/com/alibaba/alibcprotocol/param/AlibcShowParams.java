// Replacement for the Baichuan SDK's AlibcShowParams (plain data, not served by any registry): how to
// show a trade page (back URL, fallback type and URL; the open type is not kept, nothing reads it).
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {
    private String backUrl;
    private AlibcDegradeType degradeType = AlibcDegradeType.NONE;
    private String degradeUrl;

    public void setOpenType(OpenType openType) {
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setDegradeType(AlibcDegradeType degradeType) {
        this.degradeType = degradeType;
    }

    public void setDegradeUrl(String degradeUrl) {
        this.degradeUrl = degradeUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public AlibcDegradeType getDegradeType() {
        return degradeType;
    }

    public String getDegradeUrl() {
        return degradeUrl;
    }
}
