/*
 * Shows a live-channel web page in a bridge-enabled WebView and offers a share button that asks
 * the server for a share image. initActView reads the page URL, channel id and mini path from the
 * launching Intent. URI parameters can then replace the URL and supply a live id, and the page
 * loads only when its scheme is http or https. The url and liveId fields are shared with the
 * WebView client: navigation keeps url current and can replace liveId with an actorId query value,
 * which later decides what the share request sends. The shareInProgress flag keeps at most one
 * share request in flight.
 */
package com.belrilin.modules.app.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.zone.LiveShareImageEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.utils.share.ZoneShareHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.lorridor.R;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveChannelWebActivity extends MVPBaseActivity {
    @BindView(R.id.web_view)
    BridgeWebView webView;
    /**
     * Current page URL. The WebView client rewrites it on navigation and on page start, and
     * onPageStarted compares against it to decide whether to show progress.
     */
    private String url;
    private String channelId;
    private String miniPath;
    /**
     * Set before the share request and cleared in its callback on both success and failure, so
     * repeated taps while waiting are ignored.
     */
    private boolean shareInProgress;
    /**
     * When non-empty, shareLive sends only this id instead of channel id plus mini path. It comes
     * from the URI parameters or from an actorId value in a navigated URL.
     */
    private String liveId;

    @Override
    protected void initActView() {
        super.initActView();
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            channelId = getIntent().getStringExtra("id");
            miniPath = getIntent().getStringExtra("mini_path");
        }
        // Empty URI values are skipped, so they never blank out a URL taken from the Intent.
        if (mUriParams != null && mUriParams.size() > 0) {
            if (!TextUtils.isEmpty(mUriParams.get("url"))) {
                url = mUriParams.get("url");
            }
            if (!TextUtils.isEmpty(mUriParams.get("liveId"))) {
                liveId = mUriParams.get("liveId");
            }
        }
        // Settings and clients are installed before loadUrl so the first page already gets the
        // extended user agent and the callbacks.
        configureWebView(webView);
        setupWebClients();
        // An empty or non-http(s) URL loads nothing and leaves the page blank.
        if (isWebUrl(url)) {
            webView.loadUrl(url);
        }
        leftTextView.setVisibility(View.GONE);
        leftCloseImage.setImageResource(R.drawable.ic_web_close);
        leftCloseImage.setVisibility(View.VISIBLE);
        leftCloseImage.setOnClickListener(v -> finish());
        // The share button is added only if, at this point, both channel id and mini path are
        // present or a live id is present. A live id learned later from navigation does not add
        // the button.
        if ((!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(miniPath)) || !TextUtils.isEmpty(liveId)) {
            setRightBackground(R.drawable.ic_detail_share);
            // The lambda reads the fields when tapped, not when registered.
            setRightImageOnclick(v -> shareLive(channelId, miniPath));
        }
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Picks request parameters by priority, calls the share endpoint, and on success opens the
     * share dialog with the returned image as the only entry.
     */
    private void shareLive(String channelId, String miniPath) {
        if (!shareInProgress) {
            shareInProgress = true;
            showProgress();
            ParamPair[] pairs;
            // Live id wins. For example, liveId "9" sends liveId=9 even when channel id and mini
            // path are also set.
            if (!TextUtils.isEmpty(liveId)) {
                pairs = new ParamPair[]{new ParamPair("liveId", liveId)};
            } else {
                pairs = new ParamPair[]{new ParamPair("id", channelId), new ParamPair("miniPath", miniPath)};
            }
            NetworkManager.getInstance().get(ApiUrls.API_7_PLATFORMLIVE_SHARE, LiveShareImageEntity.class,
                    (status, result) -> {
                        if (status) {
                            LiveShareImageEntity o = (LiveShareImageEntity) result;
                            // A success with a null entity or an empty image URL opens no dialog;
                            // only the progress is hidden.
                            if (o != null && !TextUtils.isEmpty(o.getShareImg())) {
                                List<String> shareImages = new ArrayList<>();
                                shareImages.add(o.getShareImg());
                                ZoneShareEntity bean = new ZoneShareEntity();
                                bean.setShareImages(shareImages);
                                ZoneShareHelper.create(this, bean).showShareDialogWithMore("live_zhibo");
                            }
                        } else {
                            // Failure shows the result's text as a toast.
                            showToast(result.toString());
                        }
                        // Reset on every outcome so the user can retry after a failure.
                        shareInProgress = false;
                        hideProgress();
                    }, pairs);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        // Appends a space and the lorridor token to the existing user agent instead of replacing
        // it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " lorridor");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // A fixed 100 percent text zoom keeps page text size independent of the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setGeolocationEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
        mWebView.requestFocus(View.FOCUS_DOWN);
        // Removes anything registered under these three interface names so page scripts cannot
        // reach it.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    private void setupWebClients() {
        webView.setWebViewClient(new com.github.lzyzsds.tbsjsbridges.BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // An actorId query value in any navigated URL replaces liveId, so a later
                    // share targets that room.
                    Map<String, String> uriParams = UrlUtils.parseParams(url);
                    if (uriParams != null && uriParams.size() > 0) {
                        String roomId = uriParams.get("actorId");
                        if (!TextUtils.isEmpty(roomId)) {
                            liveId = roomId;
                        }
                    }
                }
                // http(s) links are recorded in url and passed to the bridge client's default
                // handling. Links starting with xsj are handed to the app router and consumed. Any
                // other scheme is offered to the system through ACTION_VIEW; if starting that
                // fails, the exception is logged and handling falls through to the default.
                if (url.startsWith("http") || url.startsWith("https")) {
                    LiveChannelWebActivity.this.url = url;
                } else if (url.startsWith("xsj")) {
                    UIHelper.routeAny(LiveChannelWebActivity.this, url);
                    return true;
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        LiveChannelWebActivity.this.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error the load is cancelled instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + url);
                // Progress appears only when the starting URL equals the stored one. That is the
                // initial load, or an http(s) link just recorded by shouldOverrideUrlLoading. The
                // stored URL is then updated either way.
                if (!TextUtils.isEmpty(LiveChannelWebActivity.this.url) && LiveChannelWebActivity.this.url.equals(url)) {
                    showProgress();
                }
                LiveChannelWebActivity.this.url = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    // An empty page title clears the header title instead of keeping the previous
                    // page's.
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        setTextTitle(view.getTitle());
                    } else {
                        setTextTitle("");
                    }
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
        });

        // 加载进度超过一半时隐藏进度框
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress dialog closes once loading passes half. For example, 51 hides it,
                // while 50 does not.
                if (newProgress > 50) {
                    hideProgress();
                }
            }
        });
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Returns empty input unchanged; otherwise it delegates to NetworkManager.buildUrl with no
     * extra parameters.
     */
    private String resolveUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return NetworkManager.getInstance().buildUrl(url, null, null);
        } else {
            return url;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_live_channel_web;
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and any exception is logged instead of
        // propagated.
        if (webView != null) {
            try {
                webView.destroy();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        super.onDestroy();
    }
}
