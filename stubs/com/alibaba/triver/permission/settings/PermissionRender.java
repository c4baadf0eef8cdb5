// Stand-in for the mini-app container's authorization-page render (its render engine can't be
// had).
package com.alibaba.triver.permission.settings;

import android.content.Context;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.BaseEngineImpl;
import com.alibaba.ariver.engine.BaseRenderImpl;
import com.alibaba.ariver.engine.api.bridge.model.CreateParams;

public class PermissionRender extends BaseRenderImpl {
    public PermissionRender(BaseEngineImpl engine, Context context, Page page, CreateParams createParams) {
        super(engine, page);
    }
}
