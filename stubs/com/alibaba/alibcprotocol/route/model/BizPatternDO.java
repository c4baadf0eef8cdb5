// Replacement for the Baichuan SDK's business-pattern config (plain data): URLs matching one of
// the patterns (regular expressions) are of bizCode.
package com.alibaba.alibcprotocol.route.model;

public class BizPatternDO {
    private String bizCode;
    private String[] pattern;

    public BizPatternDO(String bizCode, String... pattern) {
        this.bizCode = bizCode;
        this.pattern = pattern;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String[] getPattern() {
        return pattern;
    }
}
