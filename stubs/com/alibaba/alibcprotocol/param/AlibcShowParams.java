// Replacement for the Baichuan SDK's AlibcShowParams (plain data, not served by any registry): how to
// show a trade page (open type, back URL, fallback type and URL).
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {
    private OpenType openType = OpenType.Auto;
    private String backUrl;
    private AlibcDegradeType degradeType = AlibcDegradeType.NONE;
    private String degradeUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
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
