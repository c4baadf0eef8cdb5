// Replacement for the JsBridge library's BridgeHandler (not served by any registry): native code that
// answers a named call from the page.
package com.github.lzyzsds.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
