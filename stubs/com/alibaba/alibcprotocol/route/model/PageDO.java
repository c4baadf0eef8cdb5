// Replacement for the Baichuan SDK's page config (plain data): the suites of pages.
package com.alibaba.alibcprotocol.route.model;

import java.util.List;

public class PageDO {
    private List<SuiteDO> suites;

    public PageDO(List<SuiteDO> suites) {
        this.suites = suites;
    }

    public List<SuiteDO> getSuites() {
        return suites;
    }
}
