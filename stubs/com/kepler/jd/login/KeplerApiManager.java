// Stand-in for the JD Kepler SDK's KeplerApiManager (the JD app and JD login can't be had here): its web
// view service cannot open any JD page and answers status 3 (no JD app) with the URL, so callers fall
// back to opening the URL themselves.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final WebViewService SERVICE = new WebViewService();

    public static WebViewService getWebViewService() {
        return SERVICE;
    }

    public static class WebViewService {
        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
            if (action != null) {
                action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP, url);
            }
        }
    }
}
