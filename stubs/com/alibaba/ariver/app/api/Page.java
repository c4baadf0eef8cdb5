// Stand-in for the mini-app container's page (the container can't be had).
package com.alibaba.ariver.app.api;

public interface Page {
    App getApp();

    String getOriginalURI();

    String getPageURI();

    com.alibaba.ariver.engine.api.Render getRender();
}
