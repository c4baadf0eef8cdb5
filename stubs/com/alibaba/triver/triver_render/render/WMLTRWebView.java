// Stand-in for the mini-app container's render WebView (its UC core can't be had): the platform WebView.
package com.alibaba.triver.triver_render.render;

import android.content.Context;
import android.webkit.WebView;

public class WMLTRWebView extends WebView {
    public WMLTRWebView(Context context) {
        super(context);
    }

    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }
}
