// Replacement for the JsBridge library's CallBackFunction (not served by any registry): the answer a
// native handler sends back to the page.
package com.github.lzyzsds.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
