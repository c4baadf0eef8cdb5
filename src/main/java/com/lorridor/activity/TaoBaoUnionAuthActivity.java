/*
 * Shows a web page with a toolbar and a dark back button, replacing the web view client with a
 * bridge client that cancels loads on certificate errors and sets the toolbar title from each
 * finished page.
 */
package com.lorridor.activity;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.github.lzyzsds.jsbridge.BridgeWebViewClient;
import com.lorridor.R;
import com.lorridor.common.utils.AppLog;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public class TaoBaoUnionAuthActivity extends BaseWebViewActivity {

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_taobao_union_auth_webview;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void initWebViewClient() {
        webView.setWebViewClient(new BridgeWebViewClient(webView){

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load instead of proceeding past the certificate
                // error.
                handler.cancel();
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    // A title that is empty, starts with http or contains .com is taken as an
                    // address and cleared: example.com/login gives a blank title, while a plain
                    // page name is shown.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http") && !view.getTitle().contains(".com")) {
                        setTextTitle(view.getTitle());
                    } else {
                        setTextTitle("");
                    }
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }


        });
    }

    @Override
    protected void onCloseClick() {
        scrollToFinishActivity();
    }

    @Override
    protected boolean getScrollToFinish() {
        return false;
    }
}
