/*
 * Hosts a web page in an X5 web view, taking its start URL from mUriParams and its display flags
 * from that URL's own query string. onCreate reads the flags, sets or clears the login cookie,
 * rewrites URLs on hosts from R.array.host_array through NetworkManager.buildUrl, and loads the
 * page. The views it touches (webView, bcView) are looked up in init, so they must exist before
 * onCreate's body runs. A WebViewClient handles every navigation itself, by routing in-app,
 * sending an external intent or loading in the same view. The share button's tap action is picked
 * at each page start, and share data comes from two API calls.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.CouponDetailInfo;
import com.lorridor.bean.ShareInfo;
import com.lorridor.common.bean.LoginInfo;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.listener.OnWebViewJsClickListener;
import com.lorridor.network.bean.BannerShare;
import com.lorridor.ui.utils.X5WebView;
import com.lorridor.utils.ZoneJumpUtils;
import com.lorridor.utils.UIHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultWebViewActivity extends BaseActivity implements OnWebViewJsClickListener {
    private X5WebView webView;
    private WebView clientWebView;
    /**
     * Counts back presses over the activity's life and is never reset, so once it reaches 2 the
     * close button is shown on every later press.
     */
    private int backPressCount = 0;
    private TextView toolbarTitle;
    /**
     * Hosts from R.array.host_array; they decide which URLs get rewritten and which count as
     * in-list for the subdomain test.
     */
    private List<String> hostList;
    /**
     * Latest URL followed: it is updated in shouldOverrideUrlLoading for each http link, and it is
     * also the cookie target in onCreate.
     */
    private String currentUrl;
    private String initialUrl;
    private String pageTitle;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int fileChooserRequestCode = 1;
    /**
     * isBanner defaults to "0", so banner share is off unless the query sets isBanner=1; isShare
     * has no default, and a missing value is treated like "0".
     */
    private String itemId, activityId, isBanner = "0", isShare;
    private ImageView shareView;
    /**
     * Cached after the first successful coupon share fetch, so later taps open the share screen
     * without another request.
     */
    private ShareInfo shareInfo;
    private TextView closeView, bcView;
    /**
     * Query parameters of the start URL; the share methods read it later, and it stays null when
     * no URL was supplied.
     */
    private Map<String, String> uriParams;
    /**
     * Start URL before any rewriting; it is sent as the url parameter of the coupon share request.
     */
    private String originalUrl;
    private boolean isApiUrl = false;
    private String isShareHidden;
    private String itemUrl;
    /**
     * Defaults to "0", so the ll_tui panel is hidden unless the query sets isTui=1.
     */
    private String isTui = "0";
    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class, not by
     * findViewById in init.
     */
    @BindView(R.id.ll_tui)
    LinearLayout llTui;
    @BindView(R.id.tv_apply_agent)
    TextView applyAgent;
    @BindView(R.id.show_income_list)
    TextView showList;
    private Map<String, String> unusedParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        AppLog.logNotice("activity", "TopicWebActivity");

        // Must be loaded before rewriteUrl or isInHostList run, since both loop over it.
        hostList = Arrays.asList(getResources().getStringArray(R.array.host_array));

        // When mUriParams is null nothing is read, currentUrl stays null and the flags keep their
        // defaults.
        if (mUriParams != null) {
            currentUrl = mUriParams.get("url");
            originalUrl = currentUrl;
            AppLog.logTrace("startUrl", currentUrl);

            itemId = mUriParams.get("itemId");
            activityId = mUriParams.get("activityId");

            initialUrl = currentUrl;
            if (!TextUtils.isEmpty(currentUrl)) {
                if (getIntent() != null) {
                    itemUrl = getIntent().getStringExtra("itemUrl");
                    AppLog.logFatal("itemUrl", currentUrl + "--" + itemUrl);
                    // bcView is shown only when the intent carries a non-empty itemUrl extra;
                    // tapping it hands that URL to openTaobao.
                    if (!TextUtils.isEmpty(itemUrl)) {
                        bcView.setVisibility(View.VISIBLE);
                        bcView.setOnClickListener(v -> openTaobao(itemUrl));
                    } else {
                        bcView.setVisibility(View.GONE);
                    }
                }
                uriParams = new HashMap<>();
                // Parsed from the start URL, so flags such as isShare=1 in the page's own query
                // string drive the toolbar buttons.
                uriParams = UrlUtils.parseUrlParams(currentUrl);
                if (!TextUtils.isEmpty(uriParams.get("isShareHidden"))) {
                    isShareHidden = uriParams.get("isShareHidden");
                }
                if (!TextUtils.isEmpty(uriParams.get("isBanner"))) {
                    isBanner = uriParams.get("isBanner");
                }
                if (!TextUtils.isEmpty(uriParams.get("isShare"))) {
                    isShare = uriParams.get("isShare");
                }
                // setupTuiVisibility runs only when the query carries isTui; without it ll_tui
                // keeps its layout visibility and its two buttons get no listeners.
                if (!TextUtils.isEmpty(uriParams.get("isTui"))) {
                    isTui = uriParams.get("isTui");
                    setupTuiVisibility();
                }
            }
            AppLog.logFatal("outUrl", currentUrl);
            // A plain substring test: any URL containing /api/1/ sets isApiUrl.
            if (currentUrl != null && currentUrl.contains("/api/1/")) {
                isApiUrl = true;
            }

        }

        // Installs the download, web and chrome clients before loadUrl below, so the first page
        // already goes through them.
        initWebView();

        try {
            AppLog.logNotice(getTag(), "init web view");
            // Three cases: with no user info, or with user info but no saved login, every cookie
            // is wiped; with a saved login one session cookie is written.
            if (XsjApp.getInstance().hasUserInfo()) {
                LoginInfo loginInfo = UserInfoDao.getInstance().loadLoginInfo();
                if (loginInfo == null) {
                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    AppLog.logNotice(getTag(), "is_login_remove");
                    cookieSyncManager.sync();
                } else {
                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    //一般以Cookie保存用户信息
                    StringBuilder sbCookie = new StringBuilder();
                    sbCookie.append(loginInfo.getCookieKey());
                    sbCookie.append("=");
                    // The value is URL-encoded so characters such as ; or = inside it cannot split
                    // the cookie string; the one-argument encode uses the platform default
                    // charset.
                    sbCookie.append(URLEncoder.encode(loginInfo.getCookieValue()));
                    sbCookie.append(";domain=.shop.example");
                    sbCookie.append(";path=/");
                    String cookieValue = sbCookie.toString();
                    cookieManager.setAcceptCookie(true);
                    // Set against currentUrl before rewriteUrl changes it; the domain attribute
                    // also covers subdomains, and path=/ covers every path.
                    cookieManager.setCookie(currentUrl, cookieValue);
                    // sync flushes the cookie change so the web view sees it.
                    cookieSyncManager.sync();
                }
            } else {
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                AppLog.logNotice(getTag(), "remove");
                cookieSyncManager.sync();
            }
            // The page loads the rewritten URL, while originalUrl keeps the unrewritten one for
            // the share request.
            currentUrl = rewriteUrl(currentUrl);
            webView.loadUrl(currentUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJsClick(String url) {

    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Only isTui equal to "1" shows the panel; listeners are attached either way, routing to the
     * income list and agent application screens.
     */
    private void setupTuiVisibility() {
        if (isTui.equals("1")) {
            llTui.setVisibility(View.VISIBLE);
        } else {
            llTui.setVisibility(View.GONE);
        }
        showList.setOnClickListener(v -> {
            UIHelper.routeAny(getBaseContext(), "xsj://income_list");
        });
        applyAgent.setOnClickListener(v -> {
            UIHelper.routeAny(getBaseContext(), "xsj://apply_agent");
        });
    }

    /**
     * Delegates to ZoneJumpUtils.openUrl with this activity as context; used by bcView and by
     * intercepted bc_coupon or matching links.
     */
    private void openTaobao(String tklUrl) {
        ZoneJumpUtils.openUrl(this, tklUrl);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Cast to X5WebView, so the layout's web_view must be that type or this throws
        // ClassCastException.
        webView = (X5WebView) findViewById(R.id.web_view);
        // A separate platform WebView; configureWebSettings below changes the settings of this
        // view only, not those of webView.
        clientWebView = (WebView) findViewById(R.id.client_web_view);
        bcView = (TextView) findViewById(R.id.tv_bc);
        configureWebSettings();

        closeView = (TextView) findViewById(R.id.tv_close);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        // Tapping the title clears the cache, disk files included, and reloads, acting as a hard
        // refresh.
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.clearCache(true);
                webView.reload();
            }
        });

        shareView = (ImageView) findViewById(R.id.iv_share);

        ImageView backView = (ImageView) findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.default_webview;
    }

    private void initWebView() {

        // Every download is handed to an external ACTION_VIEW handler and this screen closes; if
        // no activity can take the URL, the exception is printed and the screen stays.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    DefaultWebViewActivity.this.startActivity(intent);
                    DefaultWebViewActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            // Always returns true, so the web view never navigates on its own: each link is loaded
            // here with view.loadUrl, routed in-app, opened externally or dropped.
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                // currentUrl follows every http link, even one that is then routed away instead of
                // loaded.
                if (url.startsWith("http")) {
                    currentUrl = url;
                }

                // Links containing banner_item open as an in-app route tagged from_type=banner
                // instead of loading here.
                if (url.contains("banner_item")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_type", "banner");
                    UIHelper.routeWithBundle(getApplicationContext(), url, bundle);
                } else if (url.contains("bc_coupon") || UrlUtils.isTaobaoUrl(url)) {
                    String targetUrl;
                    // For bc_coupon links the real target is their url query parameter, e.g. a
                    // link ending ?url=X opens X; other matching links are opened as they are.
                    if (url.contains("bc_coupon")) {
                        Map params = UrlUtils.getUrlParams(url);
                        targetUrl = (String) params.get("url");
                    } else {
                        targetUrl = url;
                    }
                    AppLog.logTrace("taobao", targetUrl);
                    openTaobao(targetUrl);
                } else {
                    AppLog.logTrace(getTag(), "shouldOverrideUrlLoading:" + url);

                    if (url.startsWith("http") || url.startsWith("https")) {
                        // taobao download links are swallowed, everything else is loaded here
                        String urlHost = Uri.parse(url).getHost();
                        urlHost = urlHost == null ? "" : urlHost;
                        // Loads the link unless both hold: the host contains one of the listed
                        // substrings anywhere, and the URL contains download, apk or
                        // downLoadAnroidSimple. E.g. a host containing tm with a path ending .apk
                        // is dropped and the current page stays; the same host without those words
                        // loads.
                        if (!(urlHost.contains("taobao") || urlHost.contains("tb") || urlHost.contains("alibaba") || urlHost.contains("TB") || urlHost.contains("tmail") || urlHost.contains("tm")) || !(url.contains("download") || url.contains("apk") || url.contains("downLoadAnroidSimple"))) {
                            // Only hosts passing the exact-or-subdomain test are rewritten here;
                            // rewriteUrl alone would match a host anywhere in the URL.
                            if (isInHostList(url)) {
                                url = rewriteUrl(url);
                            }
                            try {
                                AppLog.logTrace("reqUrl", url);
                                currentUrl = url;
                                view.loadUrl(url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Non-http schemes go to an external ACTION_VIEW intent; if no app handles
                        // the scheme the exception is logged and nothing else happens.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            DefaultWebViewActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            AppLog.logException(e);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the certificate error, so a page with a bad certificate is
                // not loaded.
                handler.cancel();
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The flags are set only in onCreate, so each page start gives the same visibility
                // and tap action.
                updateShareButton();
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    CookieSyncManager.createInstance(getBaseContext());
                    CookieManager cookieManager = CookieManager.getInstance();
                    // With no logged-in user, cookies are wiped again after each page, dropping
                    // any the page itself set.
                    if (!XsjApp.getInstance().hasUserInfo()) {
                        cookieManager.removeAllCookie();
                    }
                    // A title counts only if non-empty, not starting with http and not containing
                    // .com, which filters titles that are just the address; e.g. a page titled
                    // with its URL leaves the toolbar blank and pageTitle set to the app name.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http") && !view.getTitle().contains(".com")) {
                        pageTitle = view.getTitle();
                        toolbarTitle.setText(view.getTitle());
                    } else {
                        pageTitle = getString(R.string.app_name);
                        toolbarTitle.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    // Below 50 percent the progress indicator shows; at 50 or more it hides, e.g.
                    // 30 shows it and 50 hides it.
                    if (newProgress < 50) {
                        showProgressWithoutShadow();
                    } else {
                        hideProgress();
                    }
                    // Same title filter as onPageFinished, but the fallback here is an empty
                    // pageTitle; onPageFinished later sets the app name instead.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http") && !view.getTitle().contains(".com")) {
                        pageTitle = view.getTitle();
                    } else {
                        pageTitle = "";
                    }
                    toolbarTitle.setText(pageTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isInHostList(currentUrl)) {
                }
            }
        });
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Builds share data only from the start URL's shareImage and share_banner_link parameters with
     * an empty title; no network call is made.
     */
    private void shareBanner() {
        BannerShare bannerShare = new BannerShare();
        bannerShare.setImg(uriParams.get("shareImage"));
        bannerShare.setTitle("");
        bannerShare.setUrl(uriParams.get("share_banner_link"));
        openBannerShare(bannerShare);
    }

    /**
     * Hidden when isShareHidden is empty or "1" and isShare is empty or "0". Otherwise shown, with
     * the first matching action: isShare "1" shares from URL data, isBanner "1" fetches banner
     * share, both itemId and activityId set fetches coupon share. E.g. isShareHidden=0 with no
     * other flags shows the button but attaches no listener here.
     */
    private void updateShareButton() {
        try {
            if ((TextUtils.isEmpty(isShareHidden) || "1".equals(isShareHidden)) && (TextUtils.isEmpty(isShare) || isShare.equals("0"))) {
                shareView.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            shareView.setVisibility(View.GONE);
            return;
        }

        shareView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(isShare) && isShare.equals("1")) {
            shareView.setOnClickListener(v -> shareBanner());
            return;
        } else {
            if (!TextUtils.isEmpty(isBanner) && "1".equals(isBanner)) {
                shareView.setOnClickListener(v -> fetchBannerShare());
                return;
            } else if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(activityId)) {
                shareView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchCouponShare();
                    }
                });
                return;
            }
        }
    }

    /**
     * Needs id and channel from the start URL; if either is missing a failure toast shows and no
     * request is sent.
     */
    private void fetchBannerShare() {
        showProgress();
        String topicId = uriParams.get("id");
        String channel = uriParams.get("channel");
        if (TextUtils.isEmpty(topicId) || TextUtils.isEmpty(channel)) {
            showToast("获取分享信息失败");
            hideProgress();
            return;
        }
        ParamPair[] params = new ParamPair[]{
                new ParamPair("topicId", topicId),
                new ParamPair("channel", channel),
        };
        NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_GETBANNERSHAREINFO, BannerShare.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean succ, Object content) {
                // The response can arrive after the activity is destroyed; mIsDestroy makes the
                // callback return without touching views.
                if (mIsDestroy) {
                    return;
                }
                if (succ) {
                    BannerShare bannerShare = (BannerShare) content;
                    openBannerShare(bannerShare);
                } else {
                    // On failure the content object's text is shown as the toast message.
                    showToast(content.toString());
                }
                hideProgress();
            }
        }, params);
    }

    private void openBannerShare(BannerShare bannerShare) {
        Bundle bundle = new Bundle();
        bundle.putString("img", bannerShare.getImg());
        bundle.putString("title", bannerShare.getTitle());
        bundle.putString("url", bannerShare.getUrl());
        UIHelper.routeWithBundle(getBaseContext(), "xsj://banner_share", bundle);
    }

    private void fetchCouponShare() {
        if (shareInfo != null) {
            openShareInfo(shareInfo);
            return;
        }
        showProgress();
        // Tapping is disabled while the request runs, so a second tap cannot start another one.
        shareView.setClickable(false);
        ParamPair[] params = new ParamPair[]{
                new ParamPair("itemId", itemId),
                new ParamPair("activityId", activityId),
                new ParamPair("url", originalUrl),
        };
        NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_GETSHAREINFONEW, CouponDetailInfo.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean succ, Object content) {
                if (mIsDestroy) {
                    return;
                }
                // Only a success carrying shareInfo continues to openShareInfo, which hides
                // progress and re-enables the button itself; a failure or a missing shareInfo does
                // both here.
                if (succ) {
                    CouponDetailInfo couponDetail = (CouponDetailInfo) content;
                    shareInfo = couponDetail.getShareInfo();
                    if (shareInfo != null) {
                        openShareInfo(shareInfo);
                        return;
                    }
                }
                hideProgress();
                shareView.setClickable(true);
            }
        }, params);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Copies the share images into an ArrayList because Bundle.putStringArrayList accepts only
     * ArrayList, then opens the share route with the link, texts, tkl and image.
     */
    private void openShareInfo(ShareInfo shareInfo) {
        hideProgress();
        if (shareView != null) {
            shareView.setClickable(true);
        }
        Bundle bundle = new Bundle();
        ArrayList<String> imgUrl = new ArrayList<>();
        List<String> shareImage = shareInfo.getShareImage();
        for (int i = 0, len = shareImage.size(); i < len; ++i) {
            imgUrl.add(shareImage.get(i));
        }
        bundle.putStringArrayList("imgUrl", imgUrl);
        bundle.putString("link", shareInfo.getShareLink());
        bundle.putString("title", shareInfo.getShareTitle());
        bundle.putString("desc", shareInfo.getShareDesc());
        bundle.putString("tkl", shareInfo.getTkl());
        bundle.putString("content", shareInfo.getShareContent());
        bundle.putString("shareImgUrl", shareInfo.getNewShareImage());

        UIHelper.routeWithBundle(this, "xsj://sqb_share", bundle);
    }

    /**
     * Applies only to clientWebView; the settings of webView are not changed here.
     */
    private void configureWebSettings() {
        WebSettings webSettings = clientWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);

        // LOAD_NO_CACHE sends every request to the network, ignoring cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Matches the exact host or any subdomain: with a list entry h.x, host m.h.x ends with .h.x
     * and matches, while mh.x does not; a leading dot in the entry is not doubled.
     */
    private boolean isInHostList(String shownUrl) {
        try {
            URL url = new URL(shownUrl);
            AppLog.logDebug("host:" + url.getHost());
            if (!TextUtils.isEmpty(url.getHost())) {
                for (String host : hostList) {
                    String urlHost = url.getHost();
                    if (urlHost.equals(host) || urlHost.endsWith(host.startsWith(".") ? host : "." + host)) {
                        return true;
                    }
                }
                return false;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A plain substring match: the first host found anywhere in the URL, query included, sends it
     * through NetworkManager.buildUrl with null extra arguments; an empty URL or one with no match
     * is returned unchanged.
     */
    private String rewriteUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            for (String host : hostList) {
                if (url.contains(host)) {
                    url = NetworkManager.getInstance().buildUrl(url, null, null);
                    return url;
                }
            }
        }
        return url;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the web view; exceptions are logged so the activity's own pause still
        // completes.
        if (webView != null) {
            try {
                webView.onPause();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the web view, logging any exception instead of failing.
        if (webView != null) {
            try {
                webView.onResume();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Checked before the count rises: presses one and two see 0 and 1 and hide the close view,
        // press three sees 2 and shows it with a listener that finishes the activity.
        if (backPressCount >= 2) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DefaultWebViewActivity.this.finish();
                }
            });
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // With no web history left, the default back handling runs; the count is still
            // incremented afterwards.
            super.onBackPressed();
        }
        backPressCount += 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            try {
                // Navigates away to a local asset address before destroy, so the current page is
                // replaced first.
                webView.loadUrl("file:///android_asset/nonexistent.html");
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getTag() {
        // Tag used in this class's log calls.
        return "WebViewActivity";
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return null;
    }
}
