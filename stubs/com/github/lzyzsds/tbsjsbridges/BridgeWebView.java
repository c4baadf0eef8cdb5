// Replacement for BridgeWebView of the JsBridge library's X5 variant, over the served Tencent X5 WebView (not served by any
// registry). The page calls WebViewJavascriptBridge.callHandler(name, data, callback); the script that
// BridgeWebViewClient injects hands that to the native object NATIVE_NAME (the app's own clients
// swallow non-http navigations, so calls can't travel as URLs past them); a navigation to MESSAGE_SCHEME
// that reaches BridgeWebViewClient is taken as a call too. The handler's answer goes back through
// WebViewJavascriptBridge._handleResponse.
package com.github.lzyzsds.tbsjsbridges;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    public static final String MESSAGE_SCHEME = "jsbridge://message/";
    public static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";
    static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},n=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(h,d,cb){var id='cb_'+(++n);if(cb)cbs[id]=cb;"
            + NATIVE_NAME + ".send(h,id,typeof d==='string'?d:JSON.stringify(d||''));},"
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
        addJavascriptInterface(new NativeBridge(), NATIVE_NAME);
    }

    /** What the page's script calls (on the WebView's own thread); the call is handled on the main thread. */
    public class NativeBridge {
        @JavascriptInterface
        public void send(final String handler, final String callbackId, final String data) {
            post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handler, callbackId, data);
                }
            });
        }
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
        dispatch(uri.getQueryParameter("handler"), uri.getQueryParameter("callbackId"), uri.getQueryParameter("data"));
        return true;
    }

    private void dispatch(String name, final String callbackId, String data) {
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
    }

    private void respond(String callbackId, String answer) {
        if (callbackId == null) {
            return;
        }
        loadUrl("javascript:WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(answer == null ? "" : answer) + ");");
    }
}
