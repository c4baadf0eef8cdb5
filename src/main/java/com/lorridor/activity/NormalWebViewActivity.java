/*
 * Shows a web page in an X5 WebView whose address and title arrive URL-encoded in mUriParams and
 * are decoded in onCreate. Before it loads, the address goes through addCommonParams. Every later
 * http(s) page the WebViewClient lets load in place goes through it as well, so each such page
 * gets the common request parameters. The WebViewClient takes over every navigation and sends it
 * to an app route, the trade link handler, an in-place load or an external app. Back walks WebView
 * history first, and backPressCount decides when the close button appears.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.utils.TradeUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.utils.X5WebView;
import com.lorridor.utils.UIHelper;

import java.net.URLDecoder;

public class NormalWebViewActivity extends BaseActivity {
    @BindView(R.id.toolbar_title1)
    TextView tvTitle;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.web_view)
    X5WebView webView;

    /**
     * Holds the decoded address from mUriParams, which onCreate then replaces with the form that
     * has the common parameters added.
     */
    private String url;
    private String title;

    // The close button appears once back has been pressed at least twice
    private int backPressCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both params are optional. Without "url" the field stays null and addCommonParams passes
        // it through unchanged. Without "title" the title view keeps its layout text.
        if (null != mUriParams.get("url")) {
            url = URLDecoder.decode(mUriParams.get("url"));
        }
        if (null != mUriParams.get("title")) {
            title = URLDecoder.decode(mUriParams.get("title"));
            tvTitle.setText(title);
        }

        // The clients are installed before loadUrl, so the first navigation already passes through
        // them.
        setupWebView();
        url = addCommonParams(url);
        webView.loadUrl(url);

        // The on-screen back icon calls onBackPressed, so its taps also walk WebView history and
        // count toward backPressCount.
        ivBack.setOnClickListener(view -> onBackPressed());

        // Tapping the title clears the cache and reloads the page
        tvTitle.setOnClickListener(view -> {
            webView.clearCache(true);
            webView.reload();
        });
    }


    @Override
    protected void initReqAction() {

    }

    /**
     * Hands the text to TradeUtils.openTradeUrl rather than to the clipboard. In this class it is
     * called only from the link-catching branch of shouldOverrideUrlLoading.
     */
    private void copyText(String text) {
        TradeUtils.openTradeUrl(NormalWebViewActivity.this, text);
    }


    private void setupWebView() {
        // A file the page asks to download is offered to the system through an ACTION_VIEW intent
        // for its URL. If startActivity throws, for example because no app can take it, the
        // exception is only printed.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.contains("banner_item")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_type", "banner");
                    UIHelper.routeWithBundle(getApplicationContext(), url, bundle);
                } else if(url.contains("bc_coupon") || UrlUtils.isTaobaoUrl(url)) {
                    String cs = url;
                    if (url.contains("bc_coupon")) {
                        cs = UrlUtils.getUrlParams(url).get("url");
                    }
                    AppLog.logTrace("taobao",cs);
                    copyText(cs);
                }else {
                    AppLog.logTrace(getTag(), "shouldOverrideUrlLoading:" + url);
                    // Any scheme not starting with "http" falls to the else branch and is offered
                    // to another app.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        // Taobao / Tmall download links are ignored, other pages load in place
                        String host = Uri.parse(url).getHost();
                        host = host == null ? "" : host;
                        // A link is dropped rather than loaded only when its host contains one of
                        // the listed substrings and the URL also contains one of the download
                        // markers. For example, a host containing "tb" with "apk" in the path is
                        // skipped, while the same host without those markers loads with common
                        // parameters.
                        if (!((host.contains("taobao") || host.contains("tb") || host.contains("alibaba") || host.contains("TB") || host.contains("tmail") || host.contains("tm")) && (url
                                .contains("download") || url.contains("apk") || url
                                .contains("downLoadAnroidSimple")))) {
                            String reqUrl = addCommonParams(url);
                            try {
                                AppLog.logTrace("reqUrl", reqUrl);
                                webView.loadUrl(reqUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            // When no app handles the scheme, the exception is logged and the
                            // current page stays as it is.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e1) {
                            AppLog.logException(e1);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView,
                                           SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // On any certificate error the request is cancelled, so the page or resource with
                // that certificate does not load.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Progress below 80 keeps the loader shown; for example, 50 shows it, and 80 or
                // more hides it. The loader therefore clears before the page finishes loading.
                try {
                    if (newProgress < 80) {
                        showProgressWithoutShadow();
                    } else {
                        hideProgress();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        });
    }

    /**
     * Returns null or empty input as it is. Otherwise NetworkManager.buildUrl adds the app's
     * common parameters, with no extra ones passed in.
     */
    private String addCommonParams(String s) {
        return !TextUtils.isEmpty(s) ? NetworkManager.getInstance().buildUrl(s, null,
                null) : s;
    }

    @Override
    public void onBackPressed() {
        if (backPressCount >= 2) {
            tvClose.setOnClickListener(view -> {
                finish();
            });
            tvClose.setVisibility(View.VISIBLE);
        } else {
            tvClose.setVisibility(View.GONE);
        }
        // History is used up first; the default back handling runs only when the WebView cannot go
        // back.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
        backPressCount += 1;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_normal_webview;
    }

}
