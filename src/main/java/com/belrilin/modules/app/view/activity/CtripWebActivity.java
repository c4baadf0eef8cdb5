/*
 * Hosts a JS-bridge web page inside an MVP activity and layers share and reward UI over it.
 * initActView reads share extras from the intent and url/adsId from mUriParams. It then configures
 * the web view and its clients, loads the page, and wires the close, rule and share-back buttons
 * before initReqAction asks the presenter for the ad's page data. The presenter answers through
 * loadWebPage, which fills the tip line, stores ruleUrl and shows a short-lived pop-up. Share taps
 * either use the intent's extras directly or go through requestShareInfo, whose server reply
 * drives a share dialog.
 */
package com.belrilin.modules.app.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.WebReqEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.app.interactor.ThreePartView;
import com.belrilin.modules.app.presenter.ThreePartPresent;
import com.belrilin.utils.TradeUtils;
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
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements ThreePartView so the injected presenter can hand the page data back through
 * loadWebPage.
 */
public class CtripWebActivity extends MVPBaseActivity implements ThreePartView {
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
    @BindView(R.id.tv_share)
    TextView mTvShareBack;
    @BindView(R.id.tv_regulation)
    TextView mTvRegulation;
    @BindView(R.id.tv_tip)
    TextView mTvTipMessage;
    /**
     * Starts as the route url and is overwritten in onPageStarted with each page the web view
     * begins loading, so it tracks the page currently shown.
     */
    private String currentUrl;
    /**
     * Unlike currentUrl this is never reassigned after initActView, so both share requests send
     * the entry page rather than the page the user navigated to.
     */
    private String url;
    private String adsId;
    /**
     * Stays null until loadWebPage receives a non-empty rule url; until then the rule button does
     * nothing.
     */
    private String ruleUrl;
    private String shareText;// 分享内容
    private String shareImage;//分享的图片
    /**
     * Read from the "shareReqest" extra with default 0: 0 shares the intent's own text and image
     * locally, any other value fetches share content from the server.
     */
    private int shareRequest;


    @Inject
    ThreePartPresent presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_ctript_web;
    }


    @Override
    protected void initActView() {
        super.initActView();
        presenter.setView(this);

        // Missing extras leave shareImage and shareText null, which keeps the title-bar share icon
        // hidden in setupShareButton.
        if (getIntent() != null) {
            shareImage = getIntent().getStringExtra("shareImage");
            shareText = getIntent().getStringExtra("shareText");
            shareRequest = getIntent().getIntExtra("shareReqest", 0);
        }
        // Without route parameters url, currentUrl and adsId stay null, so initReqAction requests
        // no page data.
        if (mUriParams != null) {
            url = mUriParams.get("url");
            currentUrl = url;
            adsId = mUriParams.get("adsId");
        }
        // The settings and both clients are applied before loadUrl so the very first page already
        // runs with JavaScript and the bridge client.
        configureWebView(webView);
        initWebClients();
        webView.loadUrl(currentUrl);
        // The left slot becomes a close icon that finishes the activity at once, while the back
        // key still walks the web history in onBackPressed.
        leftTextView.setVisibility(View.GONE);
        leftCloseImage.setImageResource(R.drawable.ic_web_close);
        leftCloseImage.setVisibility(View.VISIBLE);
        leftCloseImage.setOnClickListener(v -> {
            finish();
        });
        mTvRegulation.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(ruleUrl)) {
                UIHelper.routeAny(CtripWebActivity.this, ruleUrl);
            }
        });

        mTvShareBack.setOnClickListener(v -> {
            // Type 2 asks the rebate share-image endpoint using only the entry url.
            requestShareInfo(2);
        });

        setupShareButton();
        initReqAction();


    }

    /**
     * The title-bar share icon appears only when shareImage or shareText is non-empty. With
     * shareRequest 0 the text is copied to the clipboard, and the image, if any, is wrapped as a
     * one-element list in a ZoneShareEntity for the dialog. Any other shareRequest calls
     * requestShareInfo(1) instead.
     */
    private void setupShareButton() {
        if (!TextUtils.isEmpty(shareImage) || !TextUtils.isEmpty(shareText)) {
            setRightBackground(R.drawable.ic_detail_share);
            setRightImageOnclick(v -> {
                if (shareRequest == 0) {
                    if (!TextUtils.isEmpty(shareText)) {
                        TradeUtils.copyToClipboardWithMessage((Context) this, shareText, getString(R.string.copy_text_success));
                    }
                    if (!TextUtils.isEmpty(shareImage)) {
                        ZoneShareEntity zoneShareEntity = new ZoneShareEntity();
                        List<String> shareImageList = new ArrayList<>();
                        shareImageList.add(shareImage);
                        zoneShareEntity.setShareImages(shareImageList);
                        ZoneShareHelper.create(this, zoneShareEntity).showShareDialogWithMore("tbswebview_activoty");
                    }
                } else {
                    requestShareInfo(1);
                }

            });
        }
    }

    /**
     * Shows progress, then picks endpoint and parameters by type. Type 2 sends only url to
     * API_3_REBATEMALL_SHAREIMAGE; every other type sends image, url and text to
     * API_4_ADRESOURCE_SHARE. The callback handles the ZoneShareEntity reply and calls
     * hideProgress on both success and failure.
     */
    private void requestShareInfo(int type) {
        showProgress();
        ParamPair[] py = null;
        int code = 0;
        if (type == 2) {
            py = new ParamPair[]{new ParamPair("url", url)};
            code = ApiUrls.API_3_REBATEMALL_SHAREIMAGE;
        } else {
            py = new ParamPair[]{new ParamPair("image", shareImage), new ParamPair("url", url), new ParamPair("text", shareText)};
            code = ApiUrls.API_4_ADRESOURCE_SHARE;
        }
        NetworkManager.getInstance().get(code, ZoneShareEntity.class, (success, data) -> {
            if (success) {
                ZoneShareEntity zoneShareEntity = (ZoneShareEntity) data;
                if (zoneShareEntity != null) {
                    List<String> shareImageList = zoneShareEntity.getShareImages();
                    String shareContentText = zoneShareEntity.getShareContent();
                    // A reply with neither an image list nor share text shows nothing. Text alone
                    // is copied but opens no dialog, because each dialog branch needs the image
                    // list.
                    if (shareImageList != null || !TextUtils.isEmpty(shareContentText)) {
                        if (!TextUtils.isEmpty(shareContentText)) {
                            TradeUtils.copyToClipboardWithMessage((Context) this, shareContentText, getString(R.string.copy_text_success));

                        }
                        if (shareImageList != null) {
                            // shareType 2 opens showShareDialog; 1 and every other value open
                            // showShareDialogWithMore.
                            if (zoneShareEntity.getShareType() == 1) {
                                ZoneShareHelper.create(this, zoneShareEntity).showShareDialogWithMore("tripview_activity");
                            } else if (zoneShareEntity.getShareType() == 2) {
                                ZoneShareHelper.create(this, zoneShareEntity).showShareDialog("tripview_activity");
                            } else {
                                ZoneShareHelper.create(this, zoneShareEntity).showShareDialogWithMore("tripview_activity");

                            }
                        }
                    }
                }

            } else {
                // On failure, data carries the message shown in the toast.
                showToast(data.toString());
            }
            hideProgress();
        }, py);
    }

    /**
     * Page data is requested only when an adsId came with the route; otherwise loadWebPage never
     * runs and the tip, rule url and pop-up keep their layout defaults.
     */
    @Override
    protected void initReqAction() {
        if (!TextUtils.isEmpty(adsId)) {
            presenter.loadWebReq(adsId);
        }
    }

    @Override
    public void loadWebPage(WebReqEntity data) {
        // A null result changes nothing on screen.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getAttentions())) {
                mTvTipMessage.setVisibility(View.VISIBLE);
                mTvTipMessage.setText(data.getAttentions());
            } else {
                mTvTipMessage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getRuleUrl())) {
                ruleUrl = data.getRuleUrl();
            }
            // The share-back label is rewritten from the format string with present on every
            // non-null result, even when present is empty.
            String str = String.format(getString(R.string.share_max_rate_num), data.getPresent());
            mTvShareBack.setText(str);

            // The pop-up needs present, notice and logo all non-empty; any single missing one
            // keeps it hidden.
            if (TextUtils.isEmpty(data.getPresent()) || TextUtils.isEmpty(data.getNotice()) || TextUtils.isEmpty(data.getLogo())) {
                llPop.setVisibility(View.GONE);
            } else {
                llPop.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(sdvLogo, data.getLogo());
                tvNotice.setText(data.getNotice());
                tvNum.setText(data.getPresent());
                llPop.setOnClickListener(view -> {
                    llPop.setVisibility(View.GONE);
                });
                // Hides the pop-up 2000 ms later if the user has not already tapped it away; the
                // null check covers the field having been cleared by then.
                new Handler().postDelayed(() -> {
                    if (llPop != null) {
                        llPop.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web view's history first, and only leaves the activity once there
        // is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Pages see the default user agent with " lorridor" appended.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " lorridor");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Sets the view's own background to bkg_a, shown behind pages that do not paint one.
        webView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
        webView.requestFocus(View.FOCUS_DOWN);
        //移除可能存在风险的jsInterface
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");


    }

    /**
     * Installs the bridge client that routes urls, rejects bad certificates, tracks currentUrl and
     * sets the title, plus a chrome client that ends the progress indicator early.
     */
    private void initWebClients() {
        webView.setWebViewClient(new com.github.lzyzsds.tbsjsbridges.BridgeWebViewClient(webView) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Urls starting with http stay in the bridge client; any other scheme is handed to
                // the system as a browsable VIEW intent, so a custom-scheme link opens the app
                // that handles it.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(webView, url);
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing component and selector lets the intent resolve only by its data
                        // and the browsable category, not by a target named in the link.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        startActivity(intent);
                        // Returning true tells the web view the url is handled and must not be
                        // loaded. If no activity can take it, the exception is logged and the
                        // bridge client decides instead.
                        return true;
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // reject pages whose certificate fails validation
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String outUrl, Bitmap bitmap) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + outUrl);
                // Progress shows only when the starting url equals the tracked one, as on the
                // first load of currentUrl or a reload; navigation to a new url starts without it.
                // currentUrl then moves to the new page.
                if (!TextUtils.isEmpty(currentUrl) && currentUrl.equals(outUrl)) {
                    showProgress();
                }
                currentUrl = outUrl;
                super.onPageStarted(webView, outUrl, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    // A page without a title clears the bar title rather than keeping the previous
                    // page's; any error here is only logged.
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

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // The progress indicator is hidden once loading passes 50 percent, before the page
                // finishes.
                if (progress > 50) {
                    hideProgress();
                }
            }
        });
    }

    private String passThrough(String url) {
        return url;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are null-checked before the presenter is unsubscribed and the web view
        // destroyed.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (webView != null) {
            webView.destroy();
        }

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the view component from the app component and the base class's api and view
        // modules, then injects this activity, which fills presenter.
        ViewComponentImpl.builder().setAppComponent((getAppComponent())).setApiModule(getApiModule())
                .setViewModule(getViewModule()).build().inject(this);
    }
}
