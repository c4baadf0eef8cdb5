// Replacement for CallBackFunction of the JsBridge library's X5 variant (not served by any registry): the answer a
// native handler sends back to the page.
package com.github.lzyzsds.tbsjsbridges;

public interface CallBackFunction {
    void onCallBack(String data);
}
