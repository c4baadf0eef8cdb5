// Replacement for the JsBridge library's BridgeWebView over android.webkit.WebView (not served by any
// registry). The page calls WebViewJavascriptBridge.callHandler(name, data, callback); the script that
// BridgeWebViewClient injects turns that into a navigation to MESSAGE_SCHEME, which the client hands to
// handleMessage(); the handler's answer goes back through WebViewJavascriptBridge._handleResponse.
package com.github.lzyzsds.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    public static final String MESSAGE_SCHEME = "jsbridge://message/";
    static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},n=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(h,d,cb){var id='cb_'+(++n);if(cb)cbs[id]=cb;"
            + "var f=document.createElement('iframe');f.style.display='none';"
            + "f.src='" + MESSAGE_SCHEME + "?handler='+encodeURIComponent(h)+'&callbackId='+id+'&data='"
            + "+encodeURIComponent(typeof d==='string'?d:JSON.stringify(d||''));"
            + "document.documentElement.appendChild(f);setTimeout(function(){f.parentNode.removeChild(f)},0);},"
            + "_handleResponse:function(id,d){var c=cbs[id];delete cbs[id];if(c)c(d);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Defines WebViewJavascriptBridge in the page that has just loaded. */
    void injectBridge() {
        loadUrl(BRIDGE_JS);
    }

    /** Returns true when url is a bridge message (and has been handled). */
    boolean handleMessage(String url) {
        if (url == null || !url.startsWith(MESSAGE_SCHEME)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String name = uri.getQueryParameter("handler");
        final String callbackId = uri.getQueryParameter("callbackId");
        String data = uri.getQueryParameter("data");
        BridgeHandler handler = name == null ? null : handlers.get(name);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(data, new CallBackFunction() {
                @Override
                public void onCallBack(String answer) {
                    respond(callbackId, answer);
                }
            });
        }
        return true;
    }

    private void respond(String callbackId, String answer) {
        if (callbackId == null) {
            return;
        }
        loadUrl("javascript:WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(answer == null ? "" : answer) + ");");
    }
}
