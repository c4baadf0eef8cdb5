/*
 * Keeps one head and info string pair that page script sets in a single call through
 * setExtraInfoHead, which also logs the pair at error level. Native code reads the latest pair
 * back through the getters, and each call overwrites both values.
 */
package com.lorridor.ui;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class ExtraInfoBridge {

    private Activity activity;

    private String head;
    private String info;

    public ExtraInfoBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * The annotation lets page script call this method once the object is added to a WebView;
     * WebView runs such calls on a background thread, not the UI thread.
     */
    @JavascriptInterface
    public void setExtraInfoHead(String head, String info) {
        setHead(head);
        setInfo(info);
        Log.e("添加头信息", head + "," + info);
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
