// Stand-in for the Baichuan SDK's page container: hands the URL to the navigators the app
// registered (the app's own routing opens it), with the trade context's context.
package com.alibaba.alibcprotocol.container;

import com.alibaba.alibcprotocol.base.AlibcTradeContext;
import com.alibaba.alibctriver.AlibcNavigateCenter;

public class AlibcContainerManager {
    public static void loadUrl(String type, String url) {
        for (AlibcNavigateCenter.IUrlNavigate navigate : AlibcNavigateCenter.getNavigateUrlList()) {
            if (navigate.openUrl(AlibcTradeContext.getInstance().context, url)) {
                return;
            }
        }
    }
}
