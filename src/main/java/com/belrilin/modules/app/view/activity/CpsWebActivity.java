/*
 * Hosts a CPS web page in a bridged WebView and draws native tip, rule, share and commission-popup
 * views from a GetCpsInfoEntity passed in the launching intent under "bundle_cps_info".
 * initActView reads that entity and takes actorId from the link's query. It rewrites the URL
 * through NetworkManager.buildUrl when getIsAddParamrter is 1, installs settings and clients, then
 * loads the page and renders the native views. The WebViewClient keeps currentUrl and actorId in
 * step with navigation. The chrome client parks file-chooser callbacks in uploadMessage or
 * uploadMessageAboveL until onActivityResult delivers the picked content.
 */
package com.belrilin.modules.app.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.github.lzyzsds.tbsjsbridges.BridgeWebViewClient;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.GetCpsInfoEntity;
import com.belrilin.modules.app.entity.zone.LiveShareImageEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.utils.TradeUtils;
import com.belrilin.utils.share.ZoneShareHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.lorridor.R;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * cps内部链接
 */
public class CpsWebActivity extends MVPBaseActivity{
    /**
     * Request code used by every file-chooser launch; onActivityResult matches it to route the
     * picked content to the pending upload callback.
     */
    protected static final int FILE_CHOOSER_REQUEST_CODE = 1;

    /**
     * Pending single-URI callback from the older chooser hooks, answered once and then nulled in
     * onActivityResult.
     */
    protected ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-URI callback from onShowFileChooser, answered through
     * FileChooserParams.parseResult and then nulled.
     */
    protected ValueCallback<Uri[]> uploadMessageAboveL;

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

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Blocks a second live-share request while one is in flight; the response callback resets it
     * in both the success and failure branches.
     */
    private boolean isLiveShareRequesting;
    /**
     * Starts as the CPS link, possibly with params appended, and is overwritten in each
     * onPageStarted; it is compared there to decide whether to show the progress indicator.
     */
    private String currentUrl;
    /**
     * Last non-empty actorId query value seen on the initial link or any navigation; a URL without
     * the key never clears it.
     */
    private String actorId;

    /**
     * Null when the intent lacks the extra; then no URL is set and every render step is skipped.
     */
    GetCpsInfoEntity cpsInfo;

    @Override
    protected void initActView() {
        super.initActView();
        if(getIntent() != null){
            cpsInfo = (GetCpsInfoEntity) getIntent().getSerializableExtra("bundle_cps_info");
        }
        // Without a non-empty link, currentUrl stays null and no actorId is extracted.
        if(cpsInfo != null && !TextUtils.isEmpty(cpsInfo.getLink())){
            currentUrl = cpsInfo.getLink();
            extractActorId(currentUrl);
        }
        // Appending runs after extraction, so actorId comes from the raw link rather than the
        // rebuilt one.
        if(cpsInfo != null && cpsInfo.getIsAddParamrter() == 1){//如果需要拼接参数
            currentUrl = appendParams(currentUrl);
        }
        // Settings and clients are installed before loadUrl, so the first page already has
        // JavaScript enabled and its navigation passes through the custom client.
        configureWebSettings(webView);
        bindWebClients();
        webView.loadUrl(currentUrl);
        // Replaces the base activity's left text with a close icon that finishes the activity at
        // once, while the back key walks web history (see onBackPressed).
        leftTextView.setVisibility(View.GONE);
        leftCloseImage.setImageResource(R.drawable.ic_web_close);
        leftCloseImage.setVisibility(View.VISIBLE);
        leftCloseImage.setOnClickListener(v->{
            finish();
        });

        // Rendered after actorId is extracted, because the title-bar share branch depends on it.
        renderCpsInfo(cpsInfo);
    }

    @Override
    protected void initReqAction() {
    }


    /**
     * 从链接中提取actorId
     */
    private void extractActorId(String link) {
        if (!TextUtils.isEmpty(link)) {
            Map<String, String> params = UrlUtils.getUrlParams(link);
            // For example, a link ending in ?actorId=42 sets actorId to "42", while a later URL
            // with no actorId keeps the earlier value.
            if (params != null && params.size() > 0 && !TextUtils.isEmpty(params.get("actorId"))) {
                actorId = params.get("actorId");
            }
        }
    }

    /**
     * 渲染CPS相关信息
     */
    public void renderCpsInfo(GetCpsInfoEntity cpsInfo) {
        if (cpsInfo == null) return;

        GetCpsInfoEntity.ShareBean share = cpsInfo.getShare();
        GetCpsInfoEntity.HighestBean highest = cpsInfo.getHighest();

        // Two exclusive layouts: shareBtnPos 1 plus a known actorId hides the whole bottom bar and
        // moves sharing to the right title-bar icon; otherwise the tip, rule, share and popup
        // views are each shown or hidden by their own data.
        if (null != share && share.getShareBtnPos() == 1 && !TextUtils.isEmpty(actorId)) {
            //右侧有分享按钮
            setRightBackground(R.drawable.ic_detail_share);
            llBottom.setVisibility(View.GONE);
            // The lambda reads the actorId field at tap time, so an id picked up by later
            // navigation is the one shared.
            setRightImageOnclick(view -> shareLiveImage(actorId));
        } else {
            //无右侧分享按钮
            if (!TextUtils.isEmpty(cpsInfo.getTipText())) {
                mTvTipMessage.setVisibility(View.VISIBLE);
                mTvTipMessage.setText(cpsInfo.getTipText());
            } else {
                mTvTipMessage.setVisibility(View.GONE);
            }

            GetCpsInfoEntity.RuleBean rule = cpsInfo.getRule();
            if (null != rule && !TextUtils.isEmpty(rule.getText())) {
                mTvRegulation.setVisibility(View.VISIBLE);
                mTvRegulation.setText(rule.getText());
                // The rule link is checked at tap time; an empty link makes the tap do nothing.
                mTvRegulation.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(rule.getLink())) {
                        UIHelper.routeAny(this, rule.getLink());
                    }
                });
            } else {
                mTvRegulation.setVisibility(View.GONE);
            }

            //分享
            if (null != share && !TextUtils.isEmpty(share.getShareText())) {
                mTvShareBack.setVisibility(View.VISIBLE);
                mTvShareBack.setText(share.getShareText());
                // shareImage 1 asks the server for share content built from the CPS id and
                // original URL, both of which must be non-empty; any other value copies
                // share.getCopyValue() to the clipboard when it is non-empty.
                if (1 == share.getShareImage()) {
                    mTvShareBack.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(cpsInfo.getId()) && !TextUtils.isEmpty(cpsInfo.getOriginalUrl())) {
                            fetchAndShare(cpsInfo.getId(), cpsInfo.getOriginalUrl());
                        }
                    });
                } else {
                    mTvShareBack.setOnClickListener(v -> {
                        //复制链接
                        if (!TextUtils.isEmpty(share.getCopyValue())) {
                            TradeUtils.copyToClipboardWithMessage((Context) this, share.getCopyValue(), "复制成功");
                        }
                    });
                }
            } else {
                mTvShareBack.setVisibility(View.GONE);
            }

            // The commission popup appears only when percent, remark and logo URL are all
            // non-empty; it hides on tap or after 2000 ms, whichever comes first.
            if (highest != null && !TextUtils.isEmpty(highest.getPercent()) && !TextUtils.isEmpty(highest.getRemark()) && !TextUtils.isEmpty(highest.getLogoUrl())) {
                llPop.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(sdvLogo, highest.getLogoUrl());
                tvNotice.setText(highest.getRemark());
                tvNum.setText(highest.getPercent());
                llPop.setOnClickListener(v -> llPop.setVisibility(View.GONE));
                new Handler().postDelayed(() -> {
                    // Covers the case where the bound view field has been cleared before the 2000
                    // ms delay ends.
                    if (llPop != null) {
                        llPop.setVisibility(View.GONE);
                    }
                }, 2000);
            }
            else {
                llPop.setVisibility(View.GONE);
            }
        }
    }

    //分享直播图片
    private void shareLiveImage(String liveId) {
        // Sends liveId to the live-share endpoint. On success with a non-empty image URL, it wraps
        // that single image in a ZoneShareEntity and opens the dialog with more options. On
        // failure it shows the response content as a toast.
        if (!isLiveShareRequesting){
            isLiveShareRequesting = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_7_PLATFORMLIVE_SHARE, LiveShareImageEntity.class,
                    (success, content)->{
                        if (success){
                            LiveShareImageEntity imageEntity = (LiveShareImageEntity)content;
                            if(imageEntity != null && !TextUtils.isEmpty(imageEntity.getShareImg())){
                                List<String> shareImageList = new ArrayList<>();
                                shareImageList.add(imageEntity.getShareImg());
                                ZoneShareEntity shareEntity = new ZoneShareEntity();
                                shareEntity.setShareImages(shareImageList);
                                ZoneShareHelper.create(this, shareEntity).showShareDialogWithMore("live_zhibo");
                            }
                        } else {
                            showToast(content.toString());
                        }
                        isLiveShareRequesting = false;
                        hideProgress();
                    },
                    new NameValuePair[]{new ParamPair("liveId", liveId)});
        }
    }

    /**
     * 生成的分享相关参数
     */
    private void fetchAndShare(String cpsId, String outUrl) {
        // Sends the CPS id and original URL as query params; the progress shown here is hidden
        // when the callback runs, after either outcome.
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_5_CPS_SHAREIMAGE, ZoneShareEntity.class,
                (success, content)->{
                    if (success) {
                        ZoneShareEntity shareEntity = (ZoneShareEntity) content;
                        shareZoneContent(shareEntity);
                    } else {
                        showToast(content.toString());
                    }
                    hideProgress();
                },
                new NameValuePair[]{new ParamPair("id", cpsId),
                        new ParamPair("url", outUrl)});
    }

    /**
     * 此方法仅用于分享cps
     */
    private void shareZoneContent(ZoneShareEntity shareEntity) {
        if (shareEntity != null) {
            List<String> shareImages = shareEntity.getShareImages();
            String shareText = shareEntity.getShareContent();
            // Proceeds if there are images or text. Non-empty text is copied to the clipboard
            // first. Then, if an image list exists, shareType 2 opens the plain dialog, and 1 or
            // any other value opens the dialog with more options.
            if (shareImages != null || !TextUtils.isEmpty(shareText)) {
                if (!TextUtils.isEmpty(shareText)) {
                    TradeUtils.copyToClipboardWithMessage((Context) this, shareText, getString(R.string.copy_text_success));
                }
                if (shareImages != null) {
                    if (shareEntity.getShareType() == 1) {
                        ZoneShareHelper.create(this, shareEntity).showShareDialogWithMore("cps_web_activity");
                    } else if (shareEntity.getShareType() == 2) {
                        ZoneShareHelper.create(this, shareEntity).showShareDialog("cps_web_activity");
                    } else {
                        ZoneShareHelper.create(this, shareEntity).showShareDialogWithMore("cps_web_activity");
                    }
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back steps through web history first and closes the activity only once the WebView has
        // no page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        String orgUserAgent = settings.getUserAgentString();
        // Appends a fixed app token to the default user agent, which pages can read from the
        // request header.
        settings.setUserAgentString(orgUserAgent + " lorridor");
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Pinning text zoom at 100 keeps page text from scaling with the system font size.
        settings.setTextZoom(100);
        settings.setGeolocationEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
        webView.requestFocus(View.FOCUS_DOWN);
        // Drops these names from the JavaScript interfaces exposed to loaded pages.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    private void bindWebClients() {
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation refreshes actorId first. When getIsAddParamrter is 1, http(s)
                // URLs are rebuilt through appendParams and reloaded only if the rebuilt URL
                // differs from the requested one. An unchanged URL falls through to the bridge
                // client.
                extractActorId(url);
                if ((url.startsWith("http") || url.startsWith("https"))) {
                    if (cpsInfo != null && cpsInfo.getIsAddParamrter() == 1) {//如果需要拼接参数
                        String newUrl = appendParams(url);
                        if (!TextUtils.isEmpty(newUrl) && !newUrl.equals(url)) {
                            view.loadUrl(newUrl);
                            return true;
                        }
                    }
                } else {
                    // Non-web URLs: the "xsj" prefix is routed inside the app, and any other
                    // scheme is handed to the system as ACTION_VIEW. If no activity accepts it,
                    // the exception is logged and the URL falls through to the bridge client.
                    if (url.startsWith("xsj")) {
                        UIHelper.routeAny(CpsWebActivity.this, url);
                        return true;
                    }
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + url);
                // Progress appears only when the starting URL equals the stored currentUrl, as on
                // the first load; onProgressChanged hides it later.
                if (!TextUtils.isEmpty(currentUrl) && currentUrl.equals(url)) {
                    showProgress();
                }
                if (cpsInfo != null && cpsInfo.getIsAddParamrter() == 1) {//如果需要拼接参数
                    url = appendParams(url);
                }
                // The stored value is the param-appended form of the starting URL, so it matches a
                // URL already rebuilt by shouldOverrideUrlLoading.
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    // The title bar mirrors the page title and is set to empty when the page has
                    // none; any exception here is logged, not thrown out of the callback.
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
            // webview上传图片
            public void openChooserImage(ValueCallback<Uri> valueCallback) {
                // Stores the callback and opens an image picker that setPackage limits to this
                // app's own package; a launch failure is only printed.
                uploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setPackage(getPackageName());
                intent.setType("image/*");
                try {
                    startActivityForResult(Intent.createChooser(intent,
                            getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void openChooserAny(ValueCallback valueCb, String acceptType) {
                uploadMessage = valueCb;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setPackage(getPackageName());
                intent.setType("*/*");
                try {
                    startActivityForResult(Intent.createChooser(intent,
                            getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                        String capture) {
                // Older-WebView hook: stores the single-URI callback and opens an image picker
                // with no package restriction.
                uploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                try {
                    startActivityForResult(Intent.createChooser(intent,
                            getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // On Lollipop and later, the callback is kept and the platform-built intent is
                // widened to any type. Returning true tells the WebView the result arrives later
                // through the callback. Below Lollipop the method returns false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    uploadMessageAboveL = filePathCallback;
                    try {
                        Intent intent = fileChooserParams.createIntent();
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        startActivityForResult(Intent.createChooser(intent,
                                getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the indicator once loading passes 50 (for example at 51), without waiting
                // for 100.
                if (newProgress > 50) {
                    hideProgress();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both pending callbacks are answered for the chooser request code. The array callback
        // gets FileChooserParams.parseResult, which covers cancellation. The single callback gets
        // the intent data only on RESULT_OK and null otherwise. Each is nulled after delivery so
        // the page can open the chooser again.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            AppLog.logNotice("openFileChooser", "onActivityResult");
            if (uploadMessageAboveL != null &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AppLog.logNotice("openFileChooser", "onReceiveValue FileChooserParams");
                uploadMessageAboveL
                        .onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                try {
                    Uri result = null;
                    if (intent != null && resultCode == RESULT_OK) {
                        result = intent.getData();
                    }
                    AppLog.logNotice("openFileChooser", "" + result);
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String appendParams(String outUrl) {
        // Rebuilds the URL through NetworkManager.buildUrl with no extra params; null or empty
        // input is returned unchanged.
        if (!TextUtils.isEmpty(outUrl)) {
            outUrl = NetworkManager.getInstance().buildUrl(outUrl, null, null);
        }
        return outUrl;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base teardown; a failure is logged so
        // super.onDestroy still runs.
        if (webView != null) {
            try {
                webView.destroy();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        super.onDestroy();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the injection component from the base activity's app component and modules, then
        // injects this activity.
        ViewComponentImpl.getFxIncomeDetailRepository()
                .appComponent(getAppComponent())
                .apiModule(getApiModule())
                .viewModule(getViewModule())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_cps_web;
    }
}
