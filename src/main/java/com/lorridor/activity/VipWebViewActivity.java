/*
 * Shows a web page for the entity passed as bundle_cps_info inside a JavaScript-bridge WebView,
 * with overlay views for a tip, a rules link, a copyable share text and a short-lived
 * highest-return popup. onCreate picks the URL from that entity and may rewrite it through
 * appendAddParams. It then lets route parameters replace the URL, configures the WebView, loads it
 * and fills the overlays from the same entity. While browsing, the client catches links whose host
 * contains vip.com and whose address holds a product-style token, and opens an in-app detail route
 * instead of the page. The toolbar refresh reloads the page, the close icon finishes the activity,
 * and back walks web history first.
 */
package com.lorridor.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsds.jsbridge.BridgeWebView;
import com.github.lzyzsds.jsbridge.BridgeWebViewClient;
import com.github.lzyzsds.jsbridge.DefaultHandler;
import com.belrilin.modules.app.entity.GetCpsInfoEntity;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.JsBridgeActions;
import com.lorridor.utils.UIHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VipWebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    BridgeWebView webView;

    /**
     * Set in onCreate and overwritten by every http link the client intercepts, so after
     * navigation it holds the last requested link rather than the start URL.
     */
    protected String url;
    private Unbinder unbinder;

    /**
     * Comes only from route parameters; when non-empty it is added to the in-app product route
     * built in shouldOverrideUrlLoading.
     */
    private String positionId;
    private boolean handledUrl = true;
    /**
     * Stays null when the intent has no such extra; every use below checks for null first.
     */
    GetCpsInfoEntity cpsInfo;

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

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null) {
            cpsInfo = (GetCpsInfoEntity) getIntent().getSerializableExtra("bundle_cps_info");
        }
        // An empty link leaves url null here unless route parameters supply one below.
        if (cpsInfo != null && !TextUtils.isEmpty(cpsInfo.getLink())) {
            url = cpsInfo.getLink();
        }
        // Runs even when no link was set; appendAddParams then gets null and returns it unchanged.
        if(cpsInfo != null && cpsInfo.getIsAddParamrter() == 1){
            url = appendAddParams(url);
        }
        // The bound fields, webView above all, are null until this call, so it must come before
        // the refresh listener runs and before setupWebView.
        unbinder = ButterKnife.bind(this);
        setRightBackground(R.drawable.ic_web_refresh);
        setRightImageOnclick(v -> webView.reload());
        leftTextView.setVisibility(View.GONE);
        leftCloseImage.setImageResource(R.drawable.ic_web_close);
        leftCloseImage.setVisibility(View.VISIBLE);
        leftCloseImage.setOnClickListener(v -> finish());


        // Route parameters win over the entity: when mUriParams exists, its url entry replaces the
        // link chosen above even if that entry is absent. This happens after appendAddParams, so a
        // route url is loaded without that rewrite.
        if (mUriParams != null) {
            url = mUriParams.get("url");
            positionId = mUriParams.get("positionId");
        }
        // Settings and client are installed before loadUrl, so the first page already passes
        // through the interception in setupWebViewClient.
        setupWebView();
        webView.loadUrl(url);
        bindCpsInfo(cpsInfo);
    }


    /**
     * Each overlay is shown only when its text is non-empty and hidden otherwise, so calling this
     * again with another entity resets every section.
     */
    public void bindCpsInfo(GetCpsInfoEntity cpsInfo) {
        if(cpsInfo == null)return;

        if(!TextUtils.isEmpty(cpsInfo.getTipText())) {
            mTvTipMessage.setVisibility(View.VISIBLE);
            mTvTipMessage.setText(cpsInfo.getTipText());
        }else {
            mTvTipMessage.setVisibility(View.GONE);
        }

        GetCpsInfoEntity.RuleBean rule = cpsInfo.getRule();
        if(rule != null && !TextUtils.isEmpty(rule.getText())) {
            mTvRegulation.setVisibility(View.VISIBLE);
            mTvRegulation.setText(rule.getText());
            // The rule link is read at click time; an empty link makes the tap do nothing.
            mTvRegulation.setOnClickListener(view -> {
                if(!TextUtils.isEmpty(rule.getLink())) {
                    UIHelper.routeAny(this, rule.getLink());
                }
            });
        }else {
            mTvRegulation.setVisibility(View.GONE);
        }

        GetCpsInfoEntity.ShareBean share = cpsInfo.getShare();
        if(share != null && !TextUtils.isEmpty(share.getShareText())) {
            mTvShareBack.setVisibility(View.VISIBLE);
            mTvShareBack.setText(share.getShareText());
            // Copies copyValue, not the shown shareText; an empty copyValue leaves the tap without
            // effect.
            mTvShareBack.setOnClickListener(view1 -> {
                if(!TextUtils.isEmpty(share.getCopyValue())) {
                    TradeUtils.copyToClipboardWithMessage(this, share.getCopyValue(), "复制成功");
                }
            });
        }else {
            mTvShareBack.setVisibility(View.GONE);
        }

        // 最高收益
        GetCpsInfoEntity.HighestBean highest = cpsInfo.getHighest();
        // The popup needs all three of percent, remark and logo URL; if any one is missing the
        // whole popup is hidden.
        if(highest == null
                || TextUtils.isEmpty(highest.getPercent())
                || TextUtils.isEmpty(highest.getRemark())
                || TextUtils.isEmpty(highest.getLogoUrl())){
            llPop.setVisibility(View.GONE);
        }else {
            llPop.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(sdvLogo, highest.getLogoUrl());
            tvNotice.setText(highest.getRemark());
            tvNum.setText(highest.getPercent());
            llPop.setOnClickListener(v -> llPop.setVisibility(View.GONE));
            // Hides the popup 2000 ms later unless a tap hid it first. The null check covers the
            // case where onDestroy has already run unbind, which sets llPop to null.
            new Handler().postDelayed(() -> {
                if (llPop != null) {
                    llPop.setVisibility(View.GONE);
                }
            }, 2000L);
        }
    }


    /**
     * Returns null or an empty link unchanged; otherwise returns what NetworkManager.buildUrl
     * gives for the link with no extra parameters.
     */
    private String appendAddParams(String link) {
        String url = link;
        if(!TextUtils.isEmpty(link)) {
            url = NetworkManager.getInstance().buildUrl(link, null, null);
        }
        return url;
    }




    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView() {
        WebSettings settings = webView.getSettings();
        String ua = settings.getUserAgentString() + " lorridor";
        settings.setUserAgentString(ua);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
        webView.requestFocus(View.FOCUS_DOWN);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setScrollbarFadingEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The bridge client is set first; the default handler and the handlers registered by
        // JsBridgeActions then answer calls made from page JavaScript.
        setupWebViewClient();
        webView.setDefaultHandler(new DefaultHandler());
        JsBridgeActions.registerSqbHandler(this, webView);
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            // Returning true keeps the WebView from loading the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isOverrideUrl = true;
                // The prefix matches both http and https; any other scheme returns true and is
                // never loaded.
                if (url.startsWith("http")) {
                    VipWebViewActivity.this.url = url;
                    String vipProductId = extractVipProductId(url);
                    if (!TextUtils.isEmpty(vipProductId)) {
                        // Handle url by own
                        String vipUrl = "xsj://coupon/vip/detail?itemId=" + vipProductId
                                + "&goodSource=" + 4;
                        if (!TextUtils.isEmpty(positionId)) {
                            vipUrl += "&positionId=" + positionId;
                        }

                        UIHelper.routeAny(getBaseContext(), vipUrl);
                        handledUrl = true;
                        return true;
                    } else {
                        handledUrl = true;
                        // With no product id, the bridge client's own handling decides, so its
                        // bridge-message URLs keep working.
                        isOverrideUrl = super.shouldOverrideUrlLoading(view, url);
                    }

                } else {
                    isOverrideUrl = true;
                }
                return isOverrideUrl;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Every certificate error cancels the load; there is no path that lets the page
                // proceed.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Exceptions thrown while setting the title are logged and swallowed, so finishing
                // a page does not crash the activity.
                try {
                    super.onPageFinished(view, url);
                    // An empty title, or one that starts with http (a bare address), leaves the
                    // toolbar title blank.
                    if (TextUtils.isEmpty(view.getTitle()) || view.getTitle().startsWith("http")) {
                        setTextTitle("");
                    } else {
                        setTextTitle(view.getTitle());
                    }
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
        });
    }

    /**
     * Returns an empty string when the host lacks vip.com, when no token matches, or when the
     * first token starts with neither product nor detail. A URL with no host makes getHost return
     * null, and the resulting exception is caught, so the result is empty as well.
     */
    private String extractVipProductId(String url) {
        String productId = "";
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host.contains("vip.com")) {
                Pattern pattern = Pattern.compile("[a-z]+-\\d+-\\d+");
                Matcher matcher = pattern.matcher(url);
                // Only the first letters-digits-digits token is checked, because the break ends
                // the loop whether or not it qualified. The third dash-separated part becomes the
                // id, so detail-7-88 gives 88.
                while (matcher.find()) {
                    String match = url.substring(matcher.start(), matcher.end());
                    if (match.startsWith("product") || match.startsWith("detail")) {
                        productId = match.split("-")[2];
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productId;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_normal_webview;
    }

    @Override
    public void onBackPressed() {

        // Back first steps through web history; the activity closes only when no earlier page
        // remains.
        if (webView.canGoBack()) {
            handledUrl = true;
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets every bound view field to null, which the delayed popup hide in bindCpsInfo
        // checks for.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
