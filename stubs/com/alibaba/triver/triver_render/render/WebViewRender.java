// Stand-in for the mini-app container's WebView page render (its render engine can't be had).
package com.alibaba.triver.triver_render.render;

import android.content.Context;
import android.os.Handler;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.BaseEngineImpl;
import com.alibaba.ariver.engine.BaseRenderImpl;
import com.alibaba.ariver.engine.api.bridge.model.CreateParams;

public class WebViewRender extends BaseRenderImpl {
    public WebViewRender(BaseEngineImpl engine, Context context, Page page, CreateParams createParams,
                         WMLTRWebView preloadWebView, Handler renderHandler) {
        super(engine, page);
    }
}
