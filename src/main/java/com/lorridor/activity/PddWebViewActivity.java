/*
 * Hosts a JS-bridge WebView that opens the "url" URI parameter, keeps a login cookie in step with
 * the app's login state, and offers a share button on item pages. onCreate reads the parameters
 * and configures the view through initWebSettings, which needs webView already assigned in init.
 * It then sets or clears cookies and loads the URL after convertUrl. The custom client updates
 * currentUrl on each page start, filters plain-http subresources on whitelisted pages, hands
 * payment and app-start links to other apps, and refreshes the title and share button when a page
 * finishes. A receiver registered in onCreate and removed in onDestroy re-applies the cookie after
 * a login broadcast.
 */
package com.lorridor.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsds.jsbridge.BridgeWebView;
import com.github.lzyzsds.jsbridge.BridgeWebViewClient;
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
import com.lorridor.utils.UIHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PddWebViewActivity extends BaseActivity implements OnWebViewJsClickListener {
    private BridgeWebView webView;
    private TextView titleView, closeView;
    /**
     * currentUrl follows navigation and is updated in onPageStarted, while originUrl keeps the
     * first URL and is what the share-info request sends. shareHidden stays null unless the
     * isShareHidden parameter is non-empty.
     */
    private String pageTitle, currentUrl, startUrl, itemId, activityId, originUrl, shareHidden;
    private ImageView shareView;
    private ShareInfo shareInfo;
    /**
     * Host suffixes from the host_array resource. isWhiteListedHost matches them against hosts,
     * while convertUrl tests them as substrings of the whole URL.
     */
    private List<String> whiteDomains;
    /**
     * Pending file-chooser callbacks, one in the single-Uri form and one in the array form for
     * Lollipop and later; onActivityResult delivers to each one once and then nulls it.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_REQUEST = 1;
    /**
     * Counts back presses over the activity's lifetime. onBackPressed reads it before
     * incrementing, so the close button appears from the third press on.
     */
    private int backPressCount = 0;
    private TopicH5Receiver loginReceiver;

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginReceiver = new TopicH5Receiver();
        IntentFilter loginFilter = new IntentFilter("user_login_action");
        registerReceiver(loginReceiver, loginFilter);

        // Loaded before any URL handling, because convertUrl and isWhiteListedHost both iterate
        // this list.
        whiteDomains = Arrays.asList(getResources().getStringArray(R.array.host_array));

        // Without URI parameters every URL field stays null, and the later steps run with a null
        // URL inside the try block.
        if (mUriParams != null) {
            currentUrl = mUriParams.get("url");
            startUrl = currentUrl;
            originUrl = currentUrl;
            itemId = mUriParams.get("itemId");
            activityId = mUriParams.get("activityId");

            if (!TextUtils.isEmpty(mUriParams.get("isShareHidden"))) {
                shareHidden = mUriParams.get("isShareHidden");
            }
        }
        // Must run before loadUrl so that the settings, client and download listener are in place
        // for the first request.
        initWebSettings();
        try {
            AppLog.logNotice(getTag(), "init web view");
            // Three cookie cases. Logged in with stored login info and a whitelisted URL sets the
            // login cookie. Logged in without stored info, or logged out, removes all cookies.
            // Logged in with info but a non-whitelisted URL leaves cookies untouched.
            if (XsjApp.getInstance().isLogin()) {
                LoginInfo loginInfo = UserInfoDao.getInstance().loadLoginInfo();
                if (loginInfo == null) {
                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    AppLog.logNotice(getTag(), "is_login_remove");
                    cookieSyncManager.sync();
                } else if (isWhiteListedHost(currentUrl)) {
                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    // The value is URL-encoded and scoped to a domain with path /, so it is sent
                    // for every path under that domain. It is set against the raw currentUrl,
                    // before convertUrl rewrites it.
                    String cookie = loginInfo.getCookieKey() + "=" + URLEncoder.encode(loginInfo.getCookieValue()) + ";domain=.shopapp.example;path=/";
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setCookie(currentUrl, cookie);
                    AppLog.logNotice(getTag(), loginInfo.getCookieKey() + " ");
                    cookieSyncManager.sync();
                    AppLog.logInfo((cookieManager.getCookie(currentUrl) != null) + "");
                }
            } else {
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                AppLog.logNotice(getTag(), "remove");
                cookieSyncManager.sync();
            }

            // The rewrite happens only after the cookie step, which matched the raw URL; the
            // rewritten form is loaded and becomes currentUrl.
            currentUrl = convertUrl(currentUrl);

            webView.loadUrl(currentUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Net effect: the button is made visible only when itemId and activityId are both non-empty
     * and shareHidden is not "1". With ids present and shareHidden null, the first check hides it
     * and the code below shows it again. With ids missing and shareHidden "0", visibility is left
     * as it was.
     */
    private void updateShareButton() {
        if (TextUtils.isEmpty(shareHidden) || "1".equals(shareHidden)) {
            shareView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(itemId) || TextUtils.isEmpty(activityId) || "1".equals(shareHidden))
            return;
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick();
            }
        });
        shareView.setVisibility(View.VISIBLE);
    }

    /**
     * After the first successful fetch, the cached shareInfo is reused. Otherwise the info is
     * fetched with itemId, activityId and originUrl, and the button is disabled until the response
     * arrives so taps cannot start parallel requests. A failed or empty response only re-enables
     * the button and leaves shareInfo null, so the next tap tries again.
     */
    private void onShareClick() {
        if (shareInfo != null) {
            openShareRouter(shareInfo);
        } else {
            showProgress();
            shareView.setClickable(false);
            ParamPair[] params = new ParamPair[] {
                    new ParamPair("itemId", itemId),
                    new ParamPair("activityId", activityId),
                    new ParamPair("url", originUrl)
            };
            NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_GETSHAREINFONEW, CouponDetailInfo.class, new
                    NetworkCallback() {
                        @Override
                        public void onResponse(boolean success, Object response) {
                            hideProgress();
                            shareView.setClickable(true);
                            if (success) {
                                CouponDetailInfo details = (CouponDetailInfo) response;
                                shareInfo = details.getShareInfo();
                                if (shareInfo != null) {
                                    openShareRouter(shareInfo);
                                }
                            }
                        }
                    }, params);
        }
    }

    /**
     * Copies the share fields into a Bundle and routes to the share screen. The image list is
     * copied into an ArrayList because putStringArrayList takes that type. Progress is hidden and
     * the button re-enabled here as well, which covers both the cached and the fetched path.
     */
    private void openShareRouter(ShareInfo info) {
        hideProgress();
        if (shareView != null) {
            shareView.setClickable(true);
        }

        Bundle bundle = new Bundle();
        ArrayList<String> imagesUrls = new ArrayList<>();
        List<String> lists = info.getShareImage();
        for (int i = 0; i < lists.size(); i++) {
            imagesUrls.add(lists.get(i));
        }
        bundle.putStringArrayList("imgUrl", imagesUrls);
        bundle.putString("link", info.getShareLink());
        bundle.putString("title", info.getShareTitle());
        bundle.putString("desc", info.getShareDesc());
        bundle.putString("tkl", info.getTkl());
        bundle.putString("content", info.getShareContent());
        bundle.putString("shareImgUrl", info.getNewShareImage());
        UIHelper.routeWithBundle(PddWebViewActivity.this, "xsj://sqb_share", bundle);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // webView is assigned here, and initWebSettings, called from onCreate, dereferences it.
        closeView = (TextView) findViewById(R.id.tv_close);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        // With LOAD_CACHE_ELSE_NETWORK set in initWebSettings, tapping the title to clear the
        // cache and reload is the way to get a fresh copy of the page.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.clearCache(true);
                webView.reload();
            }
        });
        shareView = (ImageView) findViewById(R.id.iv_share);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = (BridgeWebView) findViewById(R.id.web_view);
        webView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
    }

    /**
     * True for URLs containing platformapi/startapp, or, on API levels above 23, for URLs
     * containing both words anywhere. For example, a URL with platformapi?x=1&startapp matches
     * only on API 24 and later.
     */
    public boolean isAlipayStartAppUrl(String url) {
        return url.contains("platformapi/startapp")
                || (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + " shopapp");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Cached responses are used whenever present, even stale ones; the title tap set up in
        // init forces a refresh.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollbarFadingEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Downloads are not saved here. The URL is handed to whatever app handles ACTION_VIEW and
        // this screen closes; if no app resolves it, the exception is printed and the screen stays
        // open.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                AppLog.logVerbose(getTag(), "shouldInterceptRequest:" + url);
                WebResourceResponse response;
                // A subresource is answered with an empty response when all of these hold:
                // UrlUtils does not exclude it, the current page is on a whitelisted host, the
                // request is plain http (https passes), it is not mp4, and its own host is not
                // whitelisted. For example, on a whitelisted page an http script from another host
                // is blocked, while the same script over https loads.
                if (!UrlUtils.isExcludedUrl(url) && isWhiteListedHost(currentUrl) && url.startsWith("http") && !url.startsWith
                        ("https") && !url.contains("mp4") && !isWhiteListedHost(url)) {
                    AppLog.logTrace(getTag(), url + " not in white domains");
                    response = new WebResourceResponse("", "", null);
                    return response;
                }
                response = super.shouldInterceptRequest(view, url);
                return response;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLog.logTrace("aliUrl", url);
                // Returning true stops the WebView from loading the URL itself. URLs matching the
                // two patterns below open in an external app, and true is returned even when no
                // app can take them.
                boolean result = true;
                if (url.startsWith("weixin://wap/pay?") || url.contains("alipay")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                } else {
                    if (isAlipayStartAppUrl(url)) {
                        try {
                            Intent intent;
                            // The URL is parsed as an intent: URI. Adding BROWSABLE and clearing
                            // the component leaves resolution to the system among browsable
                            // activities. If parsing or launching fails, the URL falls through to
                            // the bridge client.
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            startActivity(intent);
                            return result;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }

            @Override
            public void onPageStarted(WebView view, String outUrl, Bitmap favicon) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + outUrl);
                // An empty URL skips the bridge client's handler entirely. Only URLs that still
                // start with http after conversion replace currentUrl, so scheme links keep the
                // last web page as the reference for cookie and whitelist checks.
                if (!TextUtils.isEmpty(outUrl)) {
                    outUrl = convertUrl(outUrl);
                    if (outUrl.startsWith("http")) {
                        currentUrl = outUrl;
                    }
                    super.onPageStarted(view, outUrl, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    updateShareButton();
                    // A title that is empty, starts with http or contains .com is treated as a URL
                    // rather than a real title. In that case pageTitle falls back to the app name
                    // and the bar shows nothing.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http") && !view.getTitle()
                            .contains(".com")) {
                        pageTitle = view.getTitle();
                        titleView.setText(view.getTitle());
                    } else {
                        pageTitle = getString(R.string.app_name);
                        titleView.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true only for http or https URLs whose lower-cased host matches a whiteDomains entry
     * through hostMatchesDomain. An empty host or a MalformedURLException gives false.
     */
    private boolean isWhiteListedHost(String url) {
        try {
            URL newUrl = new URL(url);
            AppLog.logInfo("host:" + newUrl.getHost());
            String protocol = newUrl.getProtocol();
            if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                return false;
            }
            if (!TextUtils.isEmpty(newUrl.getHost())) {
                String host = newUrl.getHost().toLowerCase();
                for (String item : whiteDomains) {
                    if (hostMatchesDomain(host, item))
                        return true;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matches whole labels, not substrings. With domain ".a.b", hosts "x.a.b" and "a.b" match.
     * With domain "a.b", hosts "a.b" and "m.a.b" match but "xa.b" does not. An empty entry never
     * matches.
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        String d = domain.toLowerCase();
        if (d.startsWith(".")) {
            return host.endsWith(d) || host.equals(d.substring(1));
        }
        return host.equals(d) || host.endsWith("." + d);
    }


    @Override
    public void onJsClick(String data) {
    }

    /**
     * On user_login_action, if the user is now logged in, the screen is not finishing and
     * currentUrl is whitelisted, it sets the login cookie for currentUrl and reloads the page so
     * it sees the new session.
     */
    class TopicH5Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                switch (intent.getAction()) {
                    case "user_login_action":
                        if (XsjApp.getInstance().isLogin() && !isFinishing()) {
                            LoginInfo loginInfo = UserInfoDao.getInstance().loadLoginInfo();
                            if (loginInfo != null && isWhiteListedHost(currentUrl)) {
                                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance
                                        (PddWebViewActivity.this);
                                CookieManager cookieManager = CookieManager.getInstance();
                                String cookie = loginInfo.getCookieKey() + "=" + URLEncoder.encode(loginInfo.getCookieValue()) + ";domain=.shopapp.example;path=/";
                                cookieManager.setAcceptCookie(true);
                                cookieManager.setCookie(currentUrl, cookie);
                                cookieSyncManager.sync();
                                // On API 21 and later, flush writes the cookie store out directly,
                                // in addition to the sync call above.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    cookieManager.flush();
                                }
                                AppLog.logInfo("outUrl:" + currentUrl + "-------cookie set:" + (cookieManager.getCookie(currentUrl) != null));
                                if (webView != null) {
                                    webView.reload();
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each pending callback is nulled after delivery, so it receives one value. A cancelled
        // pick or a missing intent delivers null to the single-Uri callback.
        if (requestCode == FILE_CHOOSER_REQUEST) {
            AppLog.logNotice("openFileChooser", "onActivityResult");
            if (null != uploadMessageAboveL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AppLog.logNotice("openFileChooser", "onReceiveValue FileChooserParams");
                uploadMessageAboveL.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessageAboveL = null;
            }
            if (null != uploadMessage) {
                Uri result = null;
                try {
                    result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    AppLog.logNotice("openFileChooser", result + "");
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 8213) {
            if (jsCallBack != null) {
                if (resultCode == 8193 && XsjApp.getInstance().getUserInfo() != null) {
                    String callbackUrl = "{\"result\":true,\"info\":{\"name\":\"" + XsjApp.getInstance().getUserInfo().getName() + "\",\"userId" +
                            "\":\"" + XsjApp.getInstance().getUserInfo().getUserId() + "\",\"phone\":\"" + XsjApp.getInstance().getUserInfo().getMobile() + "\",\"avatar\"" +
                            ":\"" + XsjApp.getInstance().getUserInfo().getAvatar() + "\"}}";
                    jsCallBack.onCallBack(callbackUrl);
                } else {
                    jsCallBack.onCallBack("{\"result\":false}");
                }
            }
        }
    }

    /**
     * Rebuilds the URL through NetworkManager.buildUrl when it contains any whiteDomains entry as
     * a substring, stopping at the first match. Other URLs, null and empty strings are returned
     * unchanged.
     */
    private String convertUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            for (String domain : whiteDomains) {
                if(url.contains(domain)) {
                    url = NetworkManager.getInstance().buildUrl(url, null, null);
                    break;
                }
            }
        }
        return url;
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        if (backPressCount >= 2) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }
        if (webView.canGoBack() && !UrlUtils.isExcludedUrl(currentUrl)) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
        backPressCount++;
    }

    @Override
    protected void onDestroy() {
        // Replaces the page with a local asset URL before destroying the view. It then unregisters
        // the receiver registered in onCreate; without that step the receiver would outlive the
        // activity.
        super.onDestroy();
        if (webView != null) {
            try {
                webView.loadUrl("file:///android_asset/nonexistent.html");
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        unregisterReceiver(loginReceiver);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.topic_webview;
    }

    @Override
    protected String getTag() {
        return "WebViewActivity";
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return null;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
