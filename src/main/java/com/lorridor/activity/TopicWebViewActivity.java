/*
 * Shows a web page inside the app, taken from the route's "url" parameter, and adds login cookies,
 * navigation routing, sharing, file uploads and a JS bridge around it. onCreate registers a login
 * receiver and loads the host whitelist, then writes or clears the cookie and loads the page. The
 * WebView clients then route every navigation, block some requests and refresh the title and the
 * share button. The outUrl field holds the latest page URL and is shared by host checks, cookie
 * writes and back handling. initWebView relies on webView having been set by init and on outUrl
 * and hostWhiteList already holding their values.
 */
package com.lorridor.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.auth.third.ui.webview.BridgeWebChromeClient;
import com.github.lzyzsds.jsbridge.BridgeWebView;
import com.github.lzyzsds.jsbridge.BridgeWebViewClient;
import com.github.lzyzsds.jsbridge.DefaultHandler;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.CouponDetailInfo;
import com.lorridor.bean.ShareInfo;
import com.lorridor.common.bean.LoginInfo;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.listener.OnWebViewJsClickListener;
import com.lorridor.ui.WebJsBridgeHandlers;
import com.lorridor.utils.UIHelper;

import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TopicWebViewActivity extends BaseActivity implements OnWebViewJsClickListener{
    /**
     * One request code shared by all four file chooser paths and matched again in
     * onActivityResult.
     */
    private final static int FILE_CHOOSER_REQUEST_CODE=1;

    private BridgeWebView webView;
    /**
     * Pending upload callback for the single-Uri chooser overloads; it is held until
     * onActivityResult delivers a value and clears it.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Pending upload callback for onShowFileChooser on API 21 and up; it is delivered and cleared
     * the same way.
     */
    private ValueCallback<Uri[]> filePathCallbackLollipop;
    private String pageTitle;
    /**
     * outUrl follows the latest http URL seen in shouldOverrideUrlLoading and onPageStarted, while
     * originalUrl keeps the route's url unchanged for the share request.
     */
    private String outUrl,originalUrl;
    private String initialUrl;
    /**
     * shareHidden stays null unless the route supplies a non-empty isShareHidden value.
     */
    private String itemId,activityId,shareHidden;
    private ShareInfo shareInfo;
    private TopicH5Receiver loginReceiver;
    /**
     * Counts onBackPressed calls; the close button appears from the third press on.
     */
    private int backPressCount = 0;
    private TextView closeView,titleView;
    private ImageView shareView;

    /**
     * Whitelist entries are matched as domain suffixes by matchesHost, not as exact strings.
     */
    private List<String> hostWhiteList;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered before the page loads so a login during this screen can reset
        // the cookie; onDestroy unregisters it.
        AppLog.logNotice("activity", "TopicWebActivity");
        loginReceiver = new TopicH5Receiver();
        IntentFilter intentFilter = new IntentFilter("user_login_action");
        registerReceiver(loginReceiver, intentFilter);
        // The whitelist has to be loaded before initWebView, which checks outUrl's host to decide
        // on bridge registration.
        hostWhiteList = Arrays.asList(getResources().getStringArray(R.array.host_array));
        if (mUriParams != null) {
            outUrl = mUriParams.get("url");
            initialUrl = outUrl;
            originalUrl = outUrl;    // 初始传递url 作为标识
            itemId = mUriParams.get("itemId");
            activityId = mUriParams.get("activityId");

            // 读取是否隐藏分享按钮
            if (!TextUtils.isEmpty(mUriParams.get("isShareHidden"))) {
                shareHidden = mUriParams.get("isShareHidden");
            }
        }
        // Runs after outUrl is known, because bridge handlers are registered only when that
        // initial URL's host is whitelisted.
        initWebView();
        try {
            AppLog.logNotice(getTag(), "init web view");
            // Three cases: a logged-in user with stored login info gets the cookie written; a user
            // flag without stored info, or no user at all, clears every cookie.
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
                    // The value is URL-encoded so characters such as ';' or '=' cannot break the
                    // cookie string; a value "a b" becomes "a+b". The leading-dot domain sends it
                    // to subdomains too.
                    String cookie = loginInfo.getCookieKey() + "=" + URLEncoder.encode(loginInfo.getCookieValue()) + ";domain=.lorridor.com;path=/";
                    cookieManager.setAcceptCookie(true);
                    // The cookie is set against the unconverted outUrl, before convertUrl rewrites
                    // it.
                    cookieManager.setCookie(outUrl, cookie);
                    AppLog.logNotice(getTag(), loginInfo.getCookieKey() + " ");
                    cookieSyncManager.sync();
                }
            } else {
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                AppLog.logNotice(getTag(), "remove");
                cookieSyncManager.sync();
            }
            // Whitelisted URLs are rewritten through NetworkManager.buildUrl and others load as
            // given; conversion comes after the cookie step.
            outUrl = convertUrl(outUrl);
            webView.loadUrl(outUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Runs after every finished page. With shareHidden null and both ids set, the button is first
     * hidden and then shown with its listener; with "1" it stays hidden; with "0" and an id
     * missing its visibility is left as it was.
     */
    private void updateShareButton() {
        /*
            分享按钮显示规则:
            1、若从其他应用跳入该h5页，则不显示分享按钮
            2、若为活动h5页，显示分享按钮
         */
        if (TextUtils.isEmpty(shareHidden) || ("1").equals(shareHidden)) {
            shareView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(activityId) && !("1").equals(shareHidden)) {
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestShareInfo();
                }
            });
            shareView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The share data is cached, so only the first tap makes a request. The button is disabled
     * while the request runs so it cannot fire twice, and re-enabled in the callback whatever the
     * result.
     */
    private void requestShareInfo() {
        if (shareInfo != null) {
            openShareDialog(shareInfo);
        } else {
            showProgress();
            shareView.setClickable(false);

            ParamPair[] params = new ParamPair[]{new ParamPair("itemId", itemId), new ParamPair("activityId", activityId), new ParamPair("url", originalUrl)};
            NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_GETSHAREINFONEW, CouponDetailInfo.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object data) {
                    hideProgress();
                    shareView.setClickable(true);
                    // On failure, or when the response has no share info, no dialog opens and the
                    // next tap requests again.
                    if (success) {
                        CouponDetailInfo detailInfo = (CouponDetailInfo) data;
                        shareInfo = detailInfo.getShareInfo();
                        if (shareInfo != null) {
                            openShareDialog(shareInfo);
                        }
                    }
                }
            }, params);
        }
    }

    /**
     * Also reached from the cached path, so it hides progress and re-enables the button itself.
     */
    private void openShareDialog(ShareInfo shareInfo) {
        hideProgress();
        if (shareView != null) {
            shareView.setClickable(true);
        }
        Bundle bundle = new Bundle();
        // The image URLs are copied into an ArrayList because Bundle.putStringArrayList takes that
        // type.
        ArrayList<String> items = new ArrayList<>();
        List<String> imgUrls = shareInfo.getShareImage();
        for (int i = 0; i < imgUrls.size(); i++) {
            items.add(imgUrls.get(i));
        }
        bundle.putStringArrayList("imgUrl", items);
        bundle.putString("link", shareInfo.getShareLink());
        bundle.putString("title", shareInfo.getShareTitle());
        bundle.putString("desc", shareInfo.getShareDesc());
        bundle.putString("tkl", shareInfo.getTkl());
        bundle.putString("content", shareInfo.getShareContent());
        bundle.putString("shareImgUrl", shareInfo.getNewShareImage());
        // Hands the bundle to the share screen through the app's internal route scheme.
        UIHelper.routeWithBundle(this, "xsj://sqb_share", bundle);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        closeView = (TextView) findViewById(R.id.tv_close);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        // Tapping the title drops the WebView cache and reloads the current page.
        titleView.setOnClickListener(new View.OnClickListener() {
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

        webView = (BridgeWebView) findViewById(R.id.web_view);
        webView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Appends a token to the default user agent so served pages can detect this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " lorridor");
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);

        // Removes interfaces that older WebView versions add by default, so page scripts cannot
        // reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollbarFadingEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Downloads are handed to an external app and this screen finishes. If no app can handle
        // the URL, the exception is printed and the screen stays open.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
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
        webView.setWebViewClient(new BridgeWebViewClient(webView){

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                AppLog.logTrace(getTag(), "shouldInterceptRequest:" + url);
                final WebResourceResponse webResourceResponse;
                if (UrlUtils.isExemptUrl(url) || !isInWhiteHosts(outUrl) || !url.startsWith("http") || url.startsWith("https") || isInWhiteHosts(url) || url.contains("mp4")) {
                    webResourceResponse = super.shouldInterceptRequest(view, url);
                } else {
                    AppLog.logTrace(getTag(), url + " not in white domains");
                    // An empty MIME type, empty encoding and null stream give the page an empty
                    // body.
                    webResourceResponse = new WebResourceResponse("","",null);
                }
                return webResourceResponse;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bridge's own URL handling runs only while the current page is whitelisted;
                // if it consumes the URL, nothing else happens.
                if (isInWhiteHosts(view.getUrl()) && super.shouldOverrideUrlLoading(webView, url)) {
                    return true;
                }
                // Records the target before any other branch, so back handling and login cookies
                // follow it.
                if (url.startsWith("http")) {
                    outUrl = url;
                }
                // URLs marked banner_item go to in-app routing and never load in the WebView.
                if (url.contains("banner_item")) {
                    UIHelper.routeAny(getApplicationContext(), url);
                    return true;
                }
                // TextUtils.isEmpty("") is always true, so every URL containing bc_coupon opens
                // its "url" query parameter through openUrl, and the following bc_coupon block is
                // not reached.
                if (url.contains("bc_coupon") && TextUtils.isEmpty("")) {
                    Map params = UrlUtils.parseParams(url);
                    String finalUrl = (String) params.get("url");
                    openUrl(finalUrl);
                    return true;
                }
                if (url.contains("bc_coupon") && !TextUtils.isEmpty("")) {
                    Map params = UrlUtils.parseParams(url);
                    url = (String) params.get("url");
                    webView.loadUrl(url);               //加载外链，显示网页内容
                }
                AppLog.logTrace(getTag(), "shouldOverrideUrlLoading:" + url);
                // Links are loaded by hand and the method returns true, so the WebView never
                // navigates on its own.
                if (url.startsWith("http") || url.startsWith("https")) {
                    String urlHost = Uri.parse(url).getHost();
                    urlHost = urlHost == null ? "" : urlHost;
                    // The host test is a plain substring match against the listed fragments in
                    // either case, combined with a download marker in the URL; matches are
                    // consumed without loading anything.
                    if ((urlHost.contains("taobao") || urlHost.contains("tb")|| urlHost.contains("alibaba") || urlHost.contains("TB")||
                            urlHost.contains("tmail") || urlHost.contains("tm"))&&(url.contains("download")||url.contains("apk") || url.contains("downLoadAnroidSimple"))) {
                        return true;
                    }
                    // Only whitelisted URLs get the buildUrl rewrite; other http links load
                    // unchanged.
                    String loadUrl = isInWhiteHosts(url) ? convertUrl(url) : url;
                    try {
                        webView.loadUrl(loadUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Other schemes go to the system as a VIEW intent; if no app handles them,
                        // the exception is logged.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + url);
                // An empty URL skips both the outUrl update and the super call.
                if(!TextUtils.isEmpty(url)) {
                    // The converted form is what gets stored in outUrl and passed to the bridge
                    // client.
                    url = convertUrl(url);
                    if (url.startsWith("http")) {
                        outUrl = url;
                    }
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);

                    /*更新分享按钮*/
                    updateShareButton();

                    // Titles that look like URLs (starting with http or containing .com) are not
                    // shown; pageTitle falls back to the app name and the title text is cleared.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http") && !view.getTitle().contains(".com")) {
                        pageTitle = view.getTitle();
                        titleView.setText(view.getTitle());
                    } else {
                        pageTitle = getString(R.string.app_name);
                        titleView.setText("");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        webView.setWebChromeClient(new BridgeWebChromeClient(){
            // The three openFileChooser overloads cover older WebView versions. Each stores the
            // single-Uri callback, replacing any pending one, and opens a chooser; this one and
            // the capture variant ask for images.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {//for file upload
                AppLog.logNotice("openFileChooser", "3.0+");
                filePathCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                try {
                    TopicWebViewActivity.this.startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This variant asks for any file type and ignores acceptType.
            public void openFileChooser( ValueCallback uploadMsg, String acceptType ) {// for file upload
                AppLog.logNotice("openFileChooser", "3.0+2");
                filePathCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                try {
                    TopicWebViewActivity.this.startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {//for file upload
                AppLog.logNotice("openFileChooser", "4.1");
                filePathCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                try {
                    TopicWebViewActivity.this.startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {//for file upload
                AppLog.logNotice("openFileChooser", "onShowFileChooser");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TopicWebViewActivity.this.filePathCallbackLollipop = filePathCallback;
                    try {
                        // The intent is built from the page's parameters, then its type is widened
                        // to any file.
                        Intent intent = fileChooserParams.createIntent();
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        TopicWebViewActivity.this.startActivityForResult(Intent.createChooser(intent, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                try {
                    if (newProgress < 50) {
                        showProgressWithoutShadow();
                    } else {
                        hideProgress();
                    }
                    if (!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().startsWith("http") && !webView.getTitle().contains(".com")) {
                        pageTitle = webView.getTitle();
                    } else {
                        pageTitle = "";
                    }
                    titleView.setText(pageTitle);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Decided once, from the initial URL; later navigation adds or removes no handlers.
        if(isInWhiteHosts(outUrl)) {
            this.webView.setDefaultHandler(new DefaultHandler());
            WebJsBridgeHandlers.registerReplyHandler((OnWebViewJsClickListener) this, this.webView);
            WebJsBridgeHandlers.registerLoginHandler(this, this.webView);
            WebJsBridgeHandlers.registerSqbHandler(this, this.webView);
            WebJsBridgeHandlers.registerImageShowHandler(this, this.webView);
            WebJsBridgeHandlers.registerAlertHandler(this, this.webView);
            WebJsBridgeHandlers.registerToastHandler(this, this.webView);
            WebJsBridgeHandlers.registerVideoHandler(this, this.webView);
            WebJsBridgeHandlers.registerKeyValueHandler(this, this.webView);
        }
    }

    /**
     * Unparseable URLs and URLs without a host return false; the host is lower-cased before
     * matching.
     */
    private boolean isInWhiteHosts(String url){
        try {
            URL urlobject = new URL(url);
            AppLog.logDebug("host:"+urlobject.getHost());
            if(!TextUtils.isEmpty(urlobject.getHost())) {
                String urlHost = urlobject.getHost().toLowerCase(Locale.US);
                for (String host : hostWhiteList) {
                    if (matchesHost(urlHost, host)) {
                        return true;
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matches the domain itself or a subdomain at a dot boundary. An entry ".Example.com" becomes
     * "example.com", which matches "example.com" and "m.example.com" but not "badexample.com".
     * Empty or all-dot entries never match.
     */
    private boolean matchesHost(String urlHost, String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String domain = host.trim().toLowerCase(Locale.US);
        while (domain.startsWith(".")) {
            domain = domain.substring(1);
        }
        if (domain.isEmpty()) {
            return false;
        }
        return urlHost.equals(domain) || urlHost.endsWith("." + domain);
    }

    /**
     * Empty, null or non-whitelisted URLs come back unchanged.
     */
    private String convertUrl(String url){
        if(!TextUtils.isEmpty(url) && isInWhiteHosts(url)) {
            url = NetworkManager.getInstance().buildUrl(url, null, null);
        }
        return url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == FILE_CHOOSER_REQUEST_CODE){
            AppLog.logNotice("openFileChooser", "onActivityResult");
            // parseResult gives null when the chooser is cancelled, so the page's pending upload
            // always ends. The callback is cleared so it cannot receive a value twice.
            if(filePathCallbackLollipop != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                AppLog.logNotice("openFileChooser", "onReceiveValue FileChooserParams");
                filePathCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallbackLollipop = null;
            }
            if(filePathCallback != null){
                Uri result = null;
                try{
                    // The single-Uri callback gets null unless the result is RESULT_OK with data.
                    if (intent != null && resultCode == RESULT_OK) {
                        result = intent.getData();
                    }
                    AppLog.logNotice("openFileChooser", result+"");
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else if(requestCode == 8213){
            // js用于判断用户是否登录成功
            if(null != jsCallBack){
                // Result code 8193 with a present user yields a success JSON; any other outcome
                // reports result false.
                if(resultCode == 8193 && XsjApp.getInstance().getUserInfo() != null){
                    // JSONObject.quote escapes each value into a JSON string literal;
                    // String.valueOf turns a null field into the text "null", so a missing name
                    // gives "name":"null".
                    String result = "{\"result\":true,\"info\":{\"name\":"+JSONObject.quote(String.valueOf(XsjApp.getInstance().getUserInfo().getName()))+
                            ",\"userId\":"+JSONObject.quote(String.valueOf(XsjApp.getInstance().getUserInfo().getUserId()))+",\"phone\":"+ JSONObject.quote(String.valueOf(XsjApp.getInstance().getUserInfo().getMobile()))+
                            ",\"avatar\":"+ JSONObject.quote(String.valueOf(XsjApp.getInstance().getUserInfo().getAvatar()))+"}}";
                    jsCallBack.onCallBack(result);
                }else{
                    jsCallBack.onCallBack("{\"result\":false}");
                }
            }
        }
    }

    @Override
    public void onJsClick(String url) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(webView!=null){
            try {
                // Pauses the WebView along with the activity; an exception is only logged.
                webView.onPause();
            }catch (Exception e){
                AppLog.logException(e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(webView != null){
            try {
                // Resumes the WebView paused in onPause; an exception is only logged.
                webView.onResume();
            }catch (Exception e){
                AppLog.logException(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The count is read before it is incremented, so presses one and two keep the close button
        // hidden and the third shows it with a finish listener.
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
        // Goes back in page history unless there is none or outUrl is exempt, in which case the
        // default back behaviour runs.
        if (webView.canGoBack() && !UrlUtils.isExemptUrl(outUrl)) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
        backPressCount++;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webView!=null){
            try {
                // Loads a placeholder asset URL so the current page stops before the WebView is
                // destroyed.
                webView.loadUrl("file:///android_asset/nonexistent.html");
                webView.destroy();
            }catch (Exception e){e.printStackTrace();}
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(loginReceiver);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * On a login broadcast it writes the same cookie as onCreate against the current outUrl and
     * reloads the page. Nothing happens if the activity is finishing or no login info is stored.
     */
    class TopicH5Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                switch (intent.getAction()) {
                    case "user_login_action":
                        if (XsjApp.getInstance().hasUserInfo() && !isFinishing()) {
                            LoginInfo loginInfo = UserInfoDao.getInstance().loadLoginInfo();
                            if (loginInfo != null) {
                                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(TopicWebViewActivity.this);
                                CookieManager cookieManager = CookieManager.getInstance();
                                String cookie = loginInfo.getCookieKey() + "=" + URLEncoder.encode(loginInfo.getCookieValue()) + ";domain=.lorridor.com;path=/";
                                cookieManager.setAcceptCookie(true);
                                cookieManager.setCookie(outUrl, cookie);
                                cookieSyncManager.sync();
                                // On API 21 and up flush() persists the cookie store.
                                if (Build.VERSION.SDK_INT >= 21) {
                                    cookieManager.flush();
                                }
                                AppLog.logInfo("outUrl:" + outUrl);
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

    /**
     * Coupon URLs are passed on to TradeUtils instead of loading in this WebView.
     */
    private void openUrl(String finalUrl) {
        TradeUtils.openTradeUrl(this, finalUrl);
    }
}
