/*
 * Hosts an external web page in a bridge-enabled web view, with a second, collapsible web view and
 * a promo popup fed by a presenter request. initActView reads the url and adsId route parameters,
 * configures both web views, installs their clients and loads the main page. It asks the presenter
 * for extra data only when adsId is set, and the presenter answers through loadWebPage. The main
 * client intercepts navigation: payment and custom-scheme links go to other apps or in-app routes,
 * and http pages go through convertUrl. currentUrl is shared by initActView and the client
 * callbacks.
 */
package com.belrilin.modules.app.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.github.lzyzsds.tbsjsbridges.BridgeWebViewClient;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.WebReqEntity;
import com.belrilin.modules.app.interactor.ThreePartView;
import com.belrilin.modules.app.presenter.ThreePartPresent;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

import javax.inject.Inject;

public class ThreePartWebActivity extends MVPBaseActivity implements ThreePartView {

    @BindView(R.id.web_view)
    BridgeWebView webView;
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdvLogo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    @BindView(R.id.include_web_view)
    BridgeWebView includeWebView;
    @BindView(R.id.ll_include)
    LinearLayout llInclude;
    @BindView(R.id.tv_fee_back)
    TextView tvFeeBack;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_include_close)
    ImageView ivIncludeClose;
    @BindView(R.id.ll_bom)
    LinearLayout llBom;
    @BindView(R.id.ll_pop_main)
    LinearLayout llPopMain;
    @BindView(R.id.tv_max_rate)
    TextView tvMaxRate;

    @Inject
    ThreePartPresent presenter;
    /**
     * Schemes taken from XsjApp's getCookieList; shouldOverrideUrlLoading checks non-http links
     * against them to decide whether to hand the link to another app.
     */
    protected List<String> appSchemes;
    protected List<String> urlHistory;
    //Activity跳转参数
    private String currentUrl;
    private String adsId;
    /**
     * Tracks whether the included panel is open; only the llBom click listener flips it, and it
     * starts false.
     */
    private boolean includeExpanded;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_three_part_web;
    }

    @Override
    protected void initActView() {
        super.initActView();
        presenter.setView(this);
        if (mUriParams != null) {
            currentUrl = mUriParams.get("url");
            adsId = mUriParams.get("adsId");
        }
        setPageId("1095");
        appSchemes = XsjApp.getInstance().getCookieList();
        // convertUrl returns a null or empty address unchanged, so a missing url parameter reaches
        // loadUrl as it is.
        currentUrl = convertUrl(currentUrl);
        // Both web views get the same settings before any client is installed, and the main page
        // is loaded only after setupWebView, so its navigations pass through the custom client.
        configureWebView(webView);
        configureWebView(includeWebView);
        setupWebView();
        webView.loadUrl(currentUrl);
        leftTextView.setVisibility(View.GONE);
        leftCloseImage.setImageResource(R.drawable.ic_web_close);
        leftCloseImage.setVisibility(View.VISIBLE);
        leftCloseImage.setOnClickListener(view -> {
            finish();
        });
        initReqAction();
    }

    @Override
    protected void initReqAction() {
        // Without an adsId no request is made, so loadWebPage never runs and the popup and include
        // panel stay as the layout sets them.
        if (!TextUtils.isEmpty(adsId)) {
            presenter.loadWebReq(adsId);
        }
    }

    @Override
    public void loadWebPage(WebReqEntity result) {
        if (result != null) {
            // The same formatted text, built from the max_rate_num string and getPresent, fills
            // both tvMaxRate and tvFeeBack; the arrow starts pointing up while the panel is
            // collapsed.
            String s = String.format(getString(R.string.max_rate_num), result.getPresent());
            tvMaxRate.setText(s);
            tvFeeBack.setText(s);
            ivArrow.setImageResource(R.drawable.ic_web_arrow_up);
            // The popup needs all three of present, notice and logo; if any is null or empty it is
            // hidden and no auto-hide is scheduled.
            if (TextUtils.isEmpty(result.getPresent()) || TextUtils.isEmpty(result.getNotice()) || TextUtils.isEmpty(result.getLogo())) {
                llPop.setVisibility(View.GONE);
            } else {
                llPop.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(sdvLogo, result.getLogo());
                tvNotice.setText(result.getNotice());
                tvNum.setText(result.getPresent());
                // Tapping anywhere on llPop dismisses it.
                llPop.setOnClickListener(v -> {
                    llPop.setVisibility(View.GONE);
                });
                // Registering a listener makes llPopMain clickable, so it consumes its own taps
                // and takes no action on them.
                llPopMain.setOnClickListener(v -> {

                });
                // Hides the popup 2000 ms later; the null check skips the work if unbind has
                // already cleared the field.
                new Handler().postDelayed(() -> {
                    if (llPop != null) {
                        llPop.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            // The lower panel gets its page and click handlers only when the result carries a url;
            // otherwise tapping llBom does nothing here.
            if (!TextUtils.isEmpty(result.getUrl())) {
                includeWebView.loadUrl(result.getUrl());
                llBom.setOnClickListener(v -> {
                    // Each tap flips includeExpanded: when collapsed it shows the panel with a
                    // down arrow, when expanded it hides it with an up arrow.
                    if (includeExpanded) {
                        ivArrow.setImageResource(R.drawable.ic_web_arrow_up);
                        llInclude.setVisibility(View.GONE);
                    } else {
                        ivArrow.setImageResource(R.drawable.ic_web_arrow_down);
                        llInclude.setVisibility(View.VISIBLE);
                    }
                    includeExpanded = !includeExpanded;
                });
                // The close icon hides the panel and sets the arrow down without changing
                // includeExpanded.
                ivIncludeClose.setOnClickListener(v -> {
                    ivArrow.setImageResource(R.drawable.ic_web_arrow_down);
                    llInclude.setVisibility(View.GONE);
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the main web view's history, and only when there is no earlier page
        // does it fall through to closing the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Applies the same settings to either web view: JavaScript, DOM storage, database, file access
     * and geolocation on, zoom off, and pages fitted to the wide viewport. It also extends the
     * user agent with a " lorridor" suffix that pages can read.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua + " lorridor");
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
        webSettings.setGeolocationEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        mWebView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
        mWebView.requestFocus(View.FOCUS_DOWN);

        // Removes three JavaScript interfaces that older platform web views expose by default, so
        // page scripts cannot call them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    private void setupWebView() {
        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            // Decides, in order, where a navigation goes, and returning true stops the web view
            // from loading it. Non-http links are all handled here unless startActivity throws, in
            // which case they fall through to super like http links do.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String outUrl) {
                // Only web addresses are remembered; scheme links leave currentUrl as the last
                // page.
                if (outUrl.startsWith("http")) {
                    currentUrl = outUrl;
                }
                AppLog.logNotice("inUrl", outUrl);

                // handle special schemes
                try {
                    // WeChat pay links and any address containing "alipay" are opened by another
                    // app via ACTION_VIEW. If startActivity throws, for example because no app can
                    // handle the link, the exception is logged and the checks below continue.
                    if (outUrl.startsWith("weixin://wap/pay?")
                            || outUrl.contains("alipay")) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(outUrl));
                        startActivity(i);
                        return true;
                    }
                } catch (Exception ex) {
                    AppLog.logInfo("no wechat");
                }

                // Links containing banner_item are routed inside the app with from_type set to
                // banner instead of being loaded.
                if (outUrl.contains("banner_item")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_type", "banner");
                    UIHelper.routeWithBundle(getApplicationContext(), outUrl, bundle);
                    return true;
                }

                if (outUrl.startsWith("http") || outUrl.startsWith("https")) {
                    // http and https addresses are passed through convertUrl before super handles
                    // them.
                    outUrl = convertUrl(outUrl);
                } else {
                    try {
                        // Links starting with xsj are handed to the in-app router.
                        if (outUrl.startsWith("xsj")) {
                            UIHelper.routeAny(ThreePartWebActivity.this, outUrl);
                            return true;
                        } else if (outUrl.startsWith("pinduoduo")
                                && !UIHelper.canHandleUri(ThreePartWebActivity.this, "pinduoduo://")) {
                            return true;
                        } else if (appSchemes != null && appSchemes.size() > 0) {
                            for (String scheme : appSchemes) {
                                if (outUrl.startsWith(scheme) && !UIHelper.canHandleUri(ThreePartWebActivity.this, scheme)) {
                                    return true;
                                }
                                if (outUrl.contains(scheme)) {
                                    Intent i = new Intent();
                                    i.setAction(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(outUrl));
                                    startActivity(i);
                                    return true;
                                }
                            }
                        }
                        //通用scheme跳转
                        Intent i = new Intent();
                        // Any other scheme is offered to the system; if no activity accepts it,
                        // the exception is logged and the link reaches super.
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(outUrl));
                        startActivity(i);
                        return true;
                    } catch (Exception ex) {
                        AppLog.logException(ex);
                    }
                }

                return super.shouldOverrideUrlLoading(webView, outUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String outUrl, Bitmap bitmap) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + outUrl);
                if (!TextUtils.isEmpty(currentUrl) && currentUrl.equals(outUrl)) {

                }
                // The started address is rewritten through convertUrl and stored as currentUrl
                // before super sees it.
                outUrl = convertUrl(outUrl);
                currentUrl = outUrl;
                super.onPageStarted(webView, outUrl, bitmap);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onPageFinished(WebView mWebView, String url) {
                try {
                    super.onPageFinished(mWebView, url);
                    // The title bar follows the page title and is cleared when the page has none;
                    // any exception here is logged instead of propagating.
                    if (!TextUtils.isEmpty(mWebView.getTitle())) {
                        setTextTitle(mWebView.getTitle());
                    } else {
                        setTextTitle("");
                    }
                } catch (Exception ex) {
                    AppLog.logException(ex);
                }
            }
        });
        setupIncludeWebView();
    }

    private void setupIncludeWebView() {
        // The included view gets only the default bridge routing and the same certificate rule as
        // the main view.
        includeWebView.setWebViewClient(new BridgeWebViewClient(includeWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    /**
     * Null or empty input is returned as it is; anything else goes through NetworkManager.buildUrl
     * with no extra arguments.
     */
    private String convertUrl(String current) {
        String outUrl = current;
        if (!TextUtils.isEmpty(current)) {
            outUrl = NetworkManager.getInstance().buildUrl(current, null, null);
        }
        return outUrl;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions and destroys both web views; the null checks
        // cover fields already cleared by unbind.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (webView != null) {
            webView.destroy();
        }
        if (includeWebView != null) {
            includeWebView.destroy();
        }
    }

    @Override
    protected void initializeInjector() {
        // Builds the view component and injects this activity, which fills presenter; this must
        // have happened before initActView calls presenter.setView.
        super.initializeInjector();
        ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .apiModule(getApiModule())
                .viewModule(getViewModule())
                .build()
                .inject(this);
    }

}
