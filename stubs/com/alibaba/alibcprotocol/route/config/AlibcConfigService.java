// Stand-in for the Baichuan SDK's remote config service (the config server can't be had): no
// config arrives; it holds the page table once set, none until then.
package com.alibaba.alibcprotocol.route.config;

import com.alibaba.alibcprotocol.route.model.ConfigDO;
import com.alibaba.alibcprotocol.route.model.PageDO;

public class AlibcConfigService {
    private static final AlibcConfigService INSTANCE = new AlibcConfigService();
    private volatile PageDO page;

    public static AlibcConfigService getInstance() {
        return INSTANCE;
    }

    public ConfigDO getConfig() {
        return null;
    }

    public PageDO getPage() {
        return page;
    }

    public void setPage(PageDO page) {
        this.page = page;
    }
}
