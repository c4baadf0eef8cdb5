// Replacement (X5 JsBridge library, not served by any registry): the name under which the app's code
// knows BridgeWebViewClient; it is that client.
package com.github.lzyzsds.tbsjsbridges;

public class b_2 extends BridgeWebViewClient {
    public b_2(BridgeWebView webView) {
        super(webView);
    }
}
