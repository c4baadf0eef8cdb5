// Replacement for the Baichuan SDK's remote config model (plain data).
package com.alibaba.alibcprotocol.route.model;

import java.util.List;

public class ConfigDO {
    private List<BizPatternDO> bizPattern;
    private MiscDO misc;

    public List<BizPatternDO> getBizPattern() {
        return bizPattern;
    }

    public MiscDO getMisc() {
        return misc;
    }
}
