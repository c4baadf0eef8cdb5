// Stand-in for the mini-app container's page render base (the renderer can't be had): a render
// of one page that shows nothing.
package com.alibaba.ariver.engine;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.Render;

public abstract class BaseRenderImpl implements Render {
    protected BaseRenderImpl(BaseEngineImpl engine, Page page) {
    }

    @Override
    public String getUserAgent() {
        return null;
    }
}
