/*
 * Hosts an X5WebView inside a list row and loads a page into it once. showUrl installs the
 * WebViewClient and loads the URL only while no URL has been recorded. Later calls, even with a
 * different URL, leave the page as it is. The client keeps navigation inside this web view and
 * cancels any load that hits an SSL error.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.ui.utils.X5WebView;

public class WInWebViewHolder extends BaseViewHolder {
    public X5WebView webView;

    /**
     * Recorded after the first load; a non-empty value means the web view is already set up.
     */
    private String url;

    public WInWebViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_win_web);
        webView = (X5WebView)itemView.findViewById(R.id.web_view);
    }

    public void showUrl(String url){
        // Checks the stored URL, not the argument. If the first argument is empty, the field stays
        // empty and the next call sets up and loads again.
        if (TextUtils.isEmpty(this.url)){
            initWebClient();
            webView.loadUrl(url);
            this.url = url;
        }
    }

    private void initWebClient(){
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // When the base client does not claim the URL it is loaded here. Returning true
                // then keeps the link in this view instead of handing it to another app.
                boolean shouldOverrid = super.shouldOverrideUrlLoading(webView, url);
                if (!shouldOverrid) {
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Refuse pages with invalid certificates
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Exceptions from the base call or the title checks are caught and printed, so
                // finishing a page does not crash the row.
                try {
                    super.onPageFinished(webView, url);
                    if (!TextUtils.isEmpty(webView.getTitle())) {
                        if (!webView.getTitle().startsWith("http")) {
                            webView.getTitle().contains(".com");
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
    }

}
