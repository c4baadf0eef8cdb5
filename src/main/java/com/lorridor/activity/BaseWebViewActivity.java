/*
 * Base activity that hosts a JS-bridge WebView, loads a URL taken from the route parameters, and
 * keeps the WebView's login cookie in step with the app's login state. onCreate registers a login
 * broadcast receiver, reads the starting URL, configures settings and clients through initWebView,
 * writes or clears cookies through checkCookie, and then loads the URL once addSystemParams has
 * decorated it. The WebViewClient sends payment, listed, banner, coupon and app-launch links out
 * of the WebView and decorates the remaining http links before loading. The chrome client hands
 * file picks to onActivityResult through the two callback fields. currentUrl is shared state:
 * every page start overwrites it, and both cookie paths set cookies against it.
 */
package com.lorridor.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsds.jsbridge.BridgeWebView;
import com.github.lzyzsds.jsbridge.BridgeWebViewClient;
import com.github.lzyzsds.jsbridge.DefaultHandler;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.LoginInfo;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.ui.JsBridgeActions;
import com.lorridor.utils.UIHelper;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * webview父类
 */
@SuppressLint("Registered") public abstract class BaseWebViewActivity extends BaseActivity {
    /**
     * Bridge WebView found by the web_view id. When the layout lacks it, onCreate skips all
     * WebView setup; onPause, onResume and onDestroy check it for null.
     */
    protected BridgeWebView webView;

    /**
     * Pending callback from the openFileChooser overloads. onActivityResult passes it the picked
     * Uri, or null when nothing was picked, and then clears it.
     */
    protected ValueCallback<Uri> fileCallback;

    /**
     * Pending callback from onShowFileChooser. onActivityResult passes it the parsed result and
     * clears it, so it is answered once.
     */
    protected ValueCallback<Uri[]> fileCallbackArray;

    /*** 是否禁止后退 */
    protected boolean backDisabled;

    /**
     * Incremented on every back press, whether the WebView steps back or the activity handles the
     * press.
     */
    protected int backPressCount = 0;

    /**
     * Request code shared by every chooser launch, so onActivityResult can recognise the result.
     */
    protected static final int FILE_CHOOSER_REQUEST_CODE = 1;

    /**
     * Host names read from the host_array resource in onCreate.
     */
    protected List<String> hostList;

    /**
     * Listens for user_login_action. It is registered in onCreate and unregistered in onDestroy.
     */
    protected WebReceiver loginReceiver;

    /**
     * URL of the page being loaded. It starts as the route url, is replaced by the decorated URL
     * on each onPageStarted, and is the URL that cookies are set against.
     */
    protected String currentUrl;

    /**
     * Login state last seen by this screen. onResume compares it with the app's state to detect a
     * login or logout that happened while the screen was away.
     */
    private boolean loggedIn;

    /**
     * When true, onResume reloads the page after the login state flips.
     */
    public boolean reloadOnLogin;

    /**
     * Raw url route parameter before addSystemParams; it is also the URL checked for the _alpha
     * flag.
     */
    protected String initialUrl;

    /**
     * is_close extra from the launching intent. Any non-zero value makes back leave the activity
     * instead of stepping back through WebView history.
     */
    protected int closeFlag = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginReceiver = new WebReceiver();
        IntentFilter intentFilter = new IntentFilter("user_login_action");
        // From API 33 a runtime receiver must declare whether it is exported; NOT_EXPORTED limits
        // it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginReceiver, intentFilter);
        }
        // Snapshot that onResume uses to spot a later change in login state.
        loggedIn = XsjApp.getInstance().getLoginState();
        Resources res = getResources();
        hostList = Arrays.asList(res.getStringArray(R.array.host_array));
        webView = (BridgeWebView) findViewById(R.id.web_view);
        if (webView == null) {
            AppLog.logInfo("WebView is Null.");
        } else {
            // When the route parameters are absent, initialUrl and currentUrl both stay null.
            if (mUriParams != null) {
                initialUrl = mUriParams.get("url");
                currentUrl = initialUrl;
            }
            hideBarsForAlphaUrl(initialUrl);
            if (getIntent() != null) {
                closeFlag = getIntent().getIntExtra("is_close", 0);
            }
            initWebView();
            // Cookies are written before the first load so that the first request carries the
            // session; at this point currentUrl is still the undecorated URL.
            checkCookie();

            currentUrl = addSystemParams(currentUrl);
            // When isAliAuth returns true, the first page is not loaded here.
            if (!isAliAuth()) {
                try {
                    webView.loadUrl(currentUrl);
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
            // Replaces the text back button with a close icon that ends the activity regardless of
            // WebView history.
            leftTextView.setVisibility(View.GONE);
            leftCloseImage.setImageResource(R.drawable.ic_web_close);
            leftCloseImage.setVisibility(View.VISIBLE);
            leftCloseImage.setOnClickListener(v -> onCloseClick());
            // The refresh button is added only when isJumpAli returns false; the base returns
            // true, so only an override that returns false gets the button.
            if (!isJumpAli()) {
                setRightBackground(R.drawable.ic_web_refresh);
                setRightImageOnclick(v -> webView.reload());
            }
        }
    }

    /**
     * Hides the status bar and toolbar only when the query has _alpha exactly equal to 1. For
     * example, ...?_alpha=1 hides both, while _alpha=0 or a missing key leaves them visible. An
     * empty or null URL is ignored.
     */
    private void hideBarsForAlphaUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> params = UrlUtils.parseParams(url);
            if (params != null && params.containsKey("_alpha")) {
                if ("1".equals(params.get("_alpha"))) {
                    if (statusBar != null) {
                        statusBar.setVisibility(View.GONE);
                    }
                    if (toolbar != null) {
                        toolbar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses. The base returns false, so onCreate loads the first page itself.
     */
    protected boolean isAliAuth() {
        return false;
    }

    /**
     * 点击关闭按钮时，不管是否可以后退，都直接关闭页面
     */
    protected void onCloseClick() {
        scrollToFinishActivity();
    }

    protected void addShareClickStatic() {

    }

    /**
     * Syncs the WebView cookie store with the app session. When the app is logged in and stored
     * login info exists, it writes one cookie for the .lorridor.com domain against currentUrl. In
     * every other case, including logged in with no stored info, it removes all cookies.
     * Exceptions are logged and swallowed, so a cookie failure does not stop onCreate from loading
     * the page.
     */
    protected void checkCookie() {
        try {
            AppLog.logNotice(getTag(), "init web view");
            if (XsjApp.getInstance().isLoggedIn()) {
                LoginInfo loginInfo = UserInfoDao.getInstance().loadLoginInfo();
                if (loginInfo != null) {
                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(BaseWebViewActivity.this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    // Only the value is URL-encoded; the key is used as stored. The domain and
                    // path make the cookie apply to every path on lorridor.com and its subdomains.
                    String cookie = loginInfo.getCookieKey() + "=" + URLEncoder.encode(loginInfo.getCookieValue()) + ";domain=.lorridor.com;path=/";
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setCookie(currentUrl, cookie);
                    AppLog.logNotice(getTag(), loginInfo.getCookieKey() + " ");
                    cookieSyncManager.sync();
                } else {
                    CookieSyncManager.createInstance(BaseWebViewActivity.this);
                    CookieManager.getInstance().removeAllCookie();
                    AppLog.logNotice(getTag(), "is_login_remove");
                    CookieSyncManager.getInstance().sync();
                }
            } else {
                CookieSyncManager.createInstance(BaseWebViewActivity.this);
                CookieManager.getInstance().removeAllCookie();
                AppLog.logNotice(getTag(), "remove");
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Installs the bridge client together with the app's link-routing rules; initWebView calls it.
     */
    protected void initWebViewClient() {
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                AppLog.logTrace(getTag(), "shouldInterceptRequest:" + url);
                WebResourceResponse response;
                if (!url.startsWith("http") || url.startsWith("https") || url.contains("mp4")) {
                    response = super.shouldInterceptRequest(view, url);
                } else {
                    AppLog.logTrace(getTag(), url + " not in white domains");
                    response = new WebResourceResponse("", "", null);
                }

                return response;
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean success = true;
                // Payment links go to the system as ACTION_VIEW and never load in the WebView. If
                // no app handles the link, the failure is logged and the link is still consumed.
                if (url.startsWith("weixin://wap/pay?") || url.contains("alipay")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                    return true;
                } else {
                    // A URL that contains any entry of the app's cookie list is also opened
                    // outside the WebView. The first match wins.
                    List<String> blockList = XsjApp.getInstance().getCookieList();
                    if (blockList != null && blockList.size() > 0) {
                        for (String block : blockList) {
                            if (url.contains(block)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                                return true;
                            }
                        }
                    }
                }

                // banner_item links go to the app router, tagged with from_type=banner, instead of
                // loading.
                if (url.contains("banner_item")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("from_type", "banner");
                    UIHelper.routeWithBundle(getApplicationContext(), url, bundle);
                    return true;
                }
                // A bc_coupon link is unwrapped to its url query parameter, and an Ali URL is
                // diverted when isJumpAli is true. Both go to jumpToZone and are consumed.
                if ((url.contains("bc_coupon")) || (UrlUtils.isAliUrl(url) && isJumpAli())) {
                    if (url.contains("bc_coupon")) {
                        Map<String, String> params = UrlUtils.parseQuery(url);
                        url = params.get("url");
                    }
                    UIHelper.jumpToZone(url, BaseWebViewActivity.this);
                    return true;
                }
                // For non-http schemes, payment links are checked again, then startapp-style links
                // are parsed as intent: URIs. Anything else falls through to the bridge client
                // unchanged.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        if (url.startsWith("weixin://wap/pay?")
                                || url.contains("alipay")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                        if (isPlatformStartApp(url)) {
                            Intent intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            // Adding BROWSABLE and clearing the component means only activities
                            // declared browsable can receive the intent, not a component named
                            // inside the URI.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }

                } else {
                    // http and https URLs are decorated before the bridge client decides how to
                    // load them.
                    url = addSystemParams(url);
                }

                success = super.shouldOverrideUrlLoading(view, url);
                return success;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load; there is no path that proceeds.
                handler.cancel();
            }

            @Override public void onPageStarted(WebView view, String outUrl, Bitmap favicon) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + outUrl);
                // Progress is shown only when the starting URL equals the stored one, for example
                // the first load or a reload of the same decorated URL.
                if (!TextUtils.isEmpty(currentUrl) && currentUrl.equals(outUrl)) {
                    showProgress();
                }
                String finalUrl = addSystemParams(outUrl);
                // Stores the decorated URL, so later comparisons and cookie writes use it.
                currentUrl = finalUrl;
                super.onPageStarted(view, finalUrl, favicon);
            }

            @Override public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    // A title that is empty, starts with http or contains .com is treated as a URL
                    // rather than a page title, and the title bar is cleared.
                    if (!TextUtils.isEmpty(view.getTitle()) && !(view.getTitle()).startsWith("http") && !view.getTitle().contains(".com")) {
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

    /**
     * Base default is true: Ali URLs are routed through jumpToZone, and no refresh button is
     * shown.
     */
    protected boolean isJumpAli() {
        return true;
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        // Applies the settings, then the WebView client, the chrome client and the JS bridge
        // handlers. onCreate calls it before the first loadUrl.
        WebSettings mWebSettings = webView.getSettings();
        //设置标记，让页面可以判断比webview的用户标记
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + " lorridor");
        //支持js
        mWebSettings.setJavaScriptEnabled(true);
        //缩放至屏幕大小
        mWebSettings.setUseWideViewPort(true);
        //设置缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together with the wide viewport, this zooms the page out so it fits the screen width.
        mWebSettings.setLoadWithOverviewMode(true);
        //支持自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持文件读写
        mWebSettings.setAllowFileAccess(true);
        // 设置可以支持缩放
        mWebSettings.setSupportZoom(false);
        //设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // DOM storage and the database let pages keep local data across loads.
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setGeolocationEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets https pages load http subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //开启高速渲染
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
        webView.requestFocus(View.FOCUS_DOWN);

        // Removes interfaces that older system WebViews inject by default, so pages cannot reach
        // them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setScrollbarFadingEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // A download is re-sent as an ACTION_VIEW intent limited to this app's own package, and
        // the activity finishes once the intent starts. If nothing in the package handles it, the
        // exception is printed and the page stays open.
        webView.setDownloadListener(new DownloadListener() {
            @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri ur = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, ur);
                try {
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        initWebViewClient();
        webView.setWebChromeClient(new WebChromeClient() {
            // The three openFileChooser overloads carry no @Override. Each stores the single-Uri
            // callback and opens a chooser; this one accepts any type, while the other two ask for
            // images.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                fileCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setPackage(getPackageName());
                i.setType("*/*");
                try {
                    BaseWebViewActivity.this.startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
                fileCallback = uploadMsgs;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setPackage(getPackageName());
                i.setType("image/*");
                try {
                    BaseWebViewActivity.this.startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Unlike the other two overloads, this one does not limit the chooser intent to this
            // package.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                try {
                    BaseWebViewActivity.this.startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                boolean success = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fileCallbackArray = filePathCallback;
                    try {
                        Intent intent = fileChooserParams.createIntent();
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        BaseWebViewActivity.this.startActivityForResult(Intent.createChooser(intent, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                } else {
                    success = false;
                }
                return success;
            }

            @Override public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the spinner once loading passes half: 51 hides it, 50 does not.
                if (newProgress > 50) {
                    hideProgress();
                }
            }
        });
        // Messages without a registered handler go to DefaultHandler; JsBridgeActions adds the
        // named handlers.
        webView.setDefaultHandler(new DefaultHandler());
        JsBridgeActions.registerSqbHandler(BaseWebViewActivity.this, webView);
    }

    protected void checkOtherViews(String finalUrl) {

    }

    /**
     * True for any URL containing platformapi/startapp. Above API 23 it is also true for any URL
     * containing both platformapi and startapp in any position, so .../platformapi/x/startapp
     * matches only above API 23.
     */
    public boolean isPlatformStartApp(String url) {
        return url.contains("platformapi/startapp") || (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp"));
    }

    @Override protected void onPause() {
        super.onPause();
        if (webView != null) {
            try {
                webView.onPause();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        if (webView != null) {
            try {
                webView.onResume();
            } catch (Exception e) {
                AppLog.logException(e);
            }
            // When the app's login state differs from the snapshot, the page is reloaded if
            // reloadOnLogin is set, and the snapshot is flipped so each change is handled once.
            if (XsjApp.getInstance().getLoginState() != loggedIn) {
                if (reloadOnLogin) {
                    webView.reload();
                }
                loggedIn = !loggedIn;
            }
        }
    }

    /**
     * Decorates the URL through NetworkManager.buildUrl unless the isAddParamrter query value is
     * present and not 1. A missing value or 1 decorates the URL; 0 leaves it unchanged.
     */
    protected String addSystemParams(String outUrl) {
        Map<String, String> paramsMap = UrlUtils.parseParams(outUrl);
        String isAddParams = paramsMap.get("isAddParamrter");
        String finalUrl;
        if (TextUtils.isEmpty(isAddParams) || isAddParams.equals("1")) {
            finalUrl = NetworkManager.getInstance().buildUrl(outUrl, null, null);
        } else {
            finalUrl = outUrl;
        }
        return finalUrl;
    }

    /**
     * Both callback styles are checked. The array callback gets the parsed result first. The
     * single-Uri callback gets the data Uri only when the result is RESULT_OK with an intent;
     * otherwise it gets null, which still ends the page's pick. Each callback is cleared after
     * use.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //处理文件上传回调
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            AppLog.logNotice("openFileChooser", "onActivityResult");
            if (fileCallbackArray != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AppLog.logNotice("openFileChooser", "onReceiveValue FileChooserParams");
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                fileCallbackArray.onReceiveValue(results);
                fileCallbackArray = null;
            }
            if (null == fileCallback) {
                return;
            }
            try {
                Uri uri = null;
                if (intent != null && resultCode == RESULT_OK) {
                    uri = intent.getData();
                }
                AppLog.logNotice("openFileChooser", "" + uri);
                fileCallback.onReceiveValue(uri);
                fileCallback = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onBackPressed() {
        backPressCount++;
        // Steps back in the WebView only when it has history, back is not disabled and closeFlag
        // is 0; otherwise the activity handles the press.
        if (webView.canGoBack() && !backDisabled && closeFlag == 0) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            try {
                // Navigates the WebView to a local asset URL before destroying it, then
                // unregisters the receiver that onCreate registered.
                webView.loadUrl("file:///android_asset/nonexistent.html");
                webView.destroy();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
    }

    @Override protected String getTag() {
        return "BaseWebViewActivity";
    }

    /**
     * Handles user_login_action. While the app is logged in and this activity is not finishing, it
     * writes the cookie from the bundle_cookie extras against currentUrl. Unlike checkCookie, the
     * value is not URL-encoded, and no cookie is removed on logout.
     */
    class WebReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                AppLog.logNotice("cookie_on_receiver", "recevier");
                String action = intent.getAction();
                if ("user_login_action".equals(action)) {
                    if (XsjApp.getInstance().isLoggedIn() && !isFinishing()) {
                        AppLog.logNotice("cookie_on_receiver", "receiver_login");
                        if (intent.getExtras() != null && intent.getExtras().getBundle("bundle_cookie") != null) {
                            Bundle bundle = intent.getExtras().getBundle("bundle_cookie");
                            if (bundle != null) {
                                try {
                                    String cookieKey = bundle.getString("bundle_cookie_key");
                                    String cookieValue = bundle.getString("bundle_cookie_value");
                                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(BaseWebViewActivity.this);
                                    CookieManager cookieManager = CookieManager.getInstance();
                                    String cookie = cookieKey + "=" + cookieValue + ";domain=.lorridor.com;path=/";
                                    cookieManager.setAcceptCookie(true);
                                    cookieManager.setCookie(currentUrl, cookie);
                                    AppLog.logNotice("cookie_on_receiver", cookieKey + " ");
                                    cookieSyncManager.sync();
                                    AppLog.logNotice("cookie", cookieKey);
                                } catch (Exception e) {
                                    AppLog.logException(e);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
