// Stand-in for WindVane's UC WebView (the UC web core can't be had): the UC core is never supported.
package android.taobao.windvane.extra.uc;

public class WVUCWebView {
    public static boolean getUCSDKSupport() {
        return false;
    }
}
