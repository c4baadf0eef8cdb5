// Replacement for the Baichuan SDK's route request (plain data): the URL being routed, its page
// and business type, and the suite codes it was asked for.
package com.alibaba.alibcprotocol.route;

import java.util.Map;

public class RouteRequest {
    private String rawUrl;
    private String pageType;
    private String bizType;
    private Map<String, String> codes;

    public RouteRequest(String rawUrl, String pageType, String bizType, Map<String, String> codes) {
        this.rawUrl = rawUrl;
        this.pageType = pageType;
        this.bizType = bizType;
        this.codes = codes;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public String getPageType() {
        return pageType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public Map<String, String> getCodes() {
        return codes;
    }
}
