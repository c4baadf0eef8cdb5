// Replacement for the JsBridge library's DefaultHandler (not served by any registry): answers a call
// whose handler name is not registered, with an empty answer so the page's callback still runs.
package com.github.lzyzsds.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
