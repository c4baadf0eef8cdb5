// Replacement for the Baichuan SDK's suite config (plain data): a suite code, its base URL and
// its functions.
package com.alibaba.alibcprotocol.route.model;

import java.util.List;

public class SuiteDO {
    private String code;
    private String baseUrl;
    private List<FuncDO> funcs;

    public SuiteDO(String code, String baseUrl, List<FuncDO> funcs) {
        this.code = code;
        this.baseUrl = baseUrl;
        this.funcs = funcs;
    }

    public String getCode() {
        return code;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public List<FuncDO> getFuncs() {
        return funcs;
    }
}
