// Replacement for the Baichuan SDK's suite function config (plain data): a page code and its URL.
package com.alibaba.alibcprotocol.route.model;

public class FuncDO {
    private String code;
    private String baseUrl;

    public FuncDO(String code, String baseUrl) {
        this.code = code;
        this.baseUrl = baseUrl;
    }

    public String getCode() {
        return code;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
