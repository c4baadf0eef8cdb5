// Replacement for BridgeHandler of the JsBridge library's X5 variant (not served by any registry): native code that
// answers a named call from the page.
package com.github.lzyzsds.tbsjsbridges;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
