// Replacement for the Taobao sign-in SDK's BridgeWebChromeClient (not served by any registry): the
// android.webkit WebChromeClient that sign-in pages use; the app's subclass adds the file choosers.
package com.ali.auth.third.ui.webview;

import android.webkit.WebChromeClient;

public class BridgeWebChromeClient extends WebChromeClient {
}
