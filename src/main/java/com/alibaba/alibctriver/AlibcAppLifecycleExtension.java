/*
 * Receives page enter and exit callbacks from the container and reads each page's original and
 * current URIs; the initialize and finalize hooks have empty bodies.
 */
package com.alibaba.alibctriver;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.page.PageEnterPoint;
import com.alibaba.ariver.app.api.point.page.PageExitPoint;

/**
 * 页面进入退出事件监听
 */

public class AlibcAppLifecycleExtension implements PageEnterPoint, PageExitPoint {

    @Override
    public void onPageEnter(Page page) {
        page.getOriginalURI();
        page.getPageURI();
    }

    @Override
    public void onPageExit(Page page) {
        page.getOriginalURI();
        page.getPageURI();
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public void onFinalized() {
    }
}
