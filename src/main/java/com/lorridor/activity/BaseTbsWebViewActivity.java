/*
 * Hosts a web page in a JavaScript-bridge WebView and keeps the page, the login cookie and the
 * activity chrome in step. onCreate reads the start URL from mUriParams, styles the bars from its
 * query, then configures the WebView, writes or clears the login cookie and loads the URL with
 * system parameters appended. Link clicks pass through initWebViewClient, which either routes them
 * to in-app screens and external apps or lets the WebView load them after adding the same
 * parameters. currentUrl is shared by the client callbacks, the cookie code and the login
 * broadcast receiver, so cookies are always set against the page most recently seen. File pickers
 * started from the page are answered in onActivityResult through the two stored upload callbacks.
 */
package com.lorridor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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

import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.github.lzyzsds.tbsjsbridges.BridgeWebViewClient;
import com.github.lzyzsds.tbsjsbridges.DefaultHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.LoginInfo;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.ui.JsBridgeActions;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.rxjava.CommonRxTask;
import com.lorridor.utils.rxjava.RxTaskScheduler;

import java.io.File;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for web screens; subclasses can override isJumpAli and getTag, and the inherited
 * toolbar fields are used only when hasToolbar is true.
 */
public abstract class BaseTbsWebViewActivity extends BaseActivity {

    /**
     * Null when the layout lacks R.id.web_view; in that case onCreate skips all setup and the
     * lifecycle methods guard on null, but onBackPressed does not.
     */
    protected BridgeWebView webView;
    /**
     * Last URL the page is known to be on, updated on each http navigation and each page start;
     * cookie writes use it as their target URL.
     */
    protected String currentUrl;
    /**
     * Start URL exactly as passed in mUriParams, before system parameters are added.
     */
    protected String url;
    protected int backPressCount = 0;
    /**
     * Read from the "is_close" extra with default 0 whenever an intent exists; 0 lets Back walk
     * the page history, any other value closes the screen directly.
     */
    protected int closeFlag = 1;
    /**
     * 1 (the default) decorates every eligible URL in addSystemParams; other values decorate only
     * URLs whose query carries isAddParamrter=1.
     */
    private int addSystemParameter = 1;
    /**
     * When true, onResume reloads the page; set from the start URL's forceRefresh query value.
     */
    public boolean forceRefresh;
    /**
     * Scheme prefixes from the app's cookie list, checked in order in shouldOverrideUrlLoading to
     * decide whether a non-http link opens an external app or is dropped.
     */
    protected List<String> jumpPrefixes;
    protected WebReceiver receiver;

    private boolean hideTitle = false;
    /**
     * Snapshot of isTaobaoAuth, re-synced on each onResume.
     */
    private boolean loggedIn;

    /**
     * Shared by every file chooser variant, so onActivityResult can tell chooser results apart
     * from other requests.
     */
    protected static final int FILE_CHOOSER_REQUEST_CODE = 1;

    /**
     * Pending single-file callback from the legacy chooser methods; cleared after onActivityResult
     * delivers a result.
     */
    protected ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser; cleared after onActivityResult delivers
     * a result.
     */
    protected ValueCallback<Uri[]> uploadMessageArray;

    protected List<String> hosts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the app-wide referrer before this page starts.
        XsjApp.getInstance().setReferrerUrl("");
        // Registered before anything else, so a login broadcast arriving during setup can already
        // update the cookie.
        receiver = new WebReceiver();
        IntentFilter filter=new IntentFilter("user_login_action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a receiver flag is required; not-exported limits senders to this app and
            // the system.
            registerReceiver(receiver,filter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver,filter);
        }
        loggedIn = XsjApp.getInstance().isTaobaoAuth();
        hosts=Arrays.asList(getResources().getStringArray(R.array.host_array));
        jumpPrefixes = XsjApp.getInstance().getCookieList();
        webView = (BridgeWebView) findViewById(R.id.web_view);

        // The field defaults above stay in force when there is no intent; with an intent, a
        // missing extra resets addSystemParameter to 1 and closeFlag to 0.
        if(getIntent()!=null) {
            addSystemParameter = getIntent().getIntExtra("addSystemParameter",1);
            hideTitle = getIntent().getBooleanExtra("bundle_hide_web_title", false);
        }

        if(webView == null) {
            AppLog.logInfo("WebView is Null.");
        }else{
            if (mUriParams != null) {
                url = mUriParams.get("url");
                currentUrl = url;
            }
            applyNavigationStyle(url);
            applyForceRefresh(url);

            if (getIntent() != null) {
                closeFlag = getIntent().getIntExtra("is_close", 0);
            }

            // Order matters: the WebView is configured before the cookie is written, and the
            // cookie is written before the first load so the first request can carry it.
            // checkCookie still sees the undecorated currentUrl because parameters are added only
            // on the next line.
            initWebView();
            checkCookie();
            currentUrl = addSystemParams(currentUrl);
            // A load failure is only logged; the screen stays open with an empty page.
            try {
                webView.loadUrl(currentUrl);
            }catch (Exception e){
                AppLog.logException(e);
            }
            if(hasToolbar()) {
                // The left text is hidden and replaced by a close icon that finishes the screen
                // regardless of page history.
                leftTextView.setVisibility(View.GONE);
                leftCloseImage.setImageResource(R.drawable.ic_web_close);
                leftCloseImage.setVisibility(View.VISIBLE);
                leftCloseImage.setOnClickListener((v) -> finish());
                // The refresh button is installed only when isJumpAli is true, so subclasses that
                // return false get no right-side action.
                if(!isJumpAli()) {
                    setRightBackground(R.drawable.ic_web_refresh);
                    setRightImageOnclick((v) -> webView.reload());
                }
            }

            // Returning false leaves the WebView's default long-press handling in place after the
            // save menu is shown.
            webView.setOnLongClickListener(v -> {
                showImageLongClickMenu();
                return false;
            });
        }
    }

    /**
     * Parses the start URL's query. _alpha=1 hides both the status bar and the toolbar; a missing
     * or "0" statusBarTextColor applies setStatusBarTextColor. Example: "...?_alpha=1" hides both
     * bars and, with no colour parameter, also sets the text colour.
     */
    private void applyNavigationStyle(String url) {
        if (!TextUtils.isEmpty(url)){
            Map<String,String> map = UrlUtils.getUrlParams(url);
            if (map != null){
                if (map.containsKey("_alpha") && "1".equals(map.get("_alpha"))){
                    if(statusBar!=null) {
                        statusBar.setVisibility(View.GONE);
                    }
                    if(toolbar!=null) {
                        toolbar.setVisibility(View.GONE);
                    }
                }
            }

            String statusBarTextColor = map.get("statusBarTextColor");
            if (TextUtils.isEmpty(statusBarTextColor) || "0".equals(statusBarTextColor)){
                setStatusBarTextColor();
            }
        }
    }

    @Override
    protected boolean setSetStatusBarTextDefault() {
        return true;
    }

    @Override
    protected boolean setRealBar(){
        return super.setRealBar();
    }

    /**
     * forceRefresh becomes true only for a positive integer: forceRefresh=2 gives true, 0 or -1
     * gives false, and "abc" is logged and leaves the field unchanged.
     */
    private void applyForceRefresh(String url) {
        if (!TextUtils.isEmpty(url)){
            Map<String,String> map = UrlUtils.getUrlParams(url);
            if (map.containsKey("forceRefresh")){
                try {
                    forceRefresh = Integer.parseInt(map.get("forceRefresh")) > 0;
                } catch (NumberFormatException e) {
                    AppLog.logException(e);
                }
            }
        }
    }

    /**
     * Offers a save menu only when the long press hit an image with a non-empty source; any other
     * hit type does nothing.
     */
    private void showImageLongClickMenu() {
        WebView.HitTestResult result = webView.getHitTestResult();
        if (null == result)
            return;
        int type = result.getType();
        if (type == WebView.HitTestResult.IMAGE_TYPE) { // 如果是图片
            if (result.getExtra() == null)
                return;
            final String picUrl = result.getExtra();
            if (!TextUtils.isEmpty(picUrl)) {
                // The single menu item means "save image"; index 0 is its only case.
                new AlertDialog.Builder(BaseTbsWebViewActivity.this).setItems(new String[]{"保存图片"}, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            // Sources starting with "http" are downloaded; any other source, such
                            // as inline image data, goes to the base64 decoder.
                            saveImage(picUrl, picUrl.startsWith("http"));
                            break;
                    }
                }).create().show();
            }
        }
    }

    /**
     * The decode or download and the file write run in doInBackground; onPostExecute then reads
     * the saved File through getValue. A failed decode or download stores null, so no toast is
     * shown and the failure is silent.
     */
    private void saveImage(String picUrl, boolean isHttp) {
        RxTaskScheduler.runCommon(new CommonRxTask<File>() {
            @Override
            public void doInBackground() {
                Bitmap bitmap;
                if (!isHttp) {
                    bitmap = BitmapUtils.decodeBase64Bitmap(picUrl);
                } else {
                    bitmap = BitmapUtils.downloadBitmap(picUrl);
                }
                setValue(bitmap != null ? BitmapUtils.saveBitmapToDirectory(bitmap, "com.shopapp.save") : null);
            }

            @Override
            public void onPostExecute() {
                if (getValue() != null) {
                    // Scanning the saved file lets gallery apps see it without a rescan.
                    notifyMediaScanner(getValue());
                    showToast("保存成功");
                }
            }
        });
    }

    /**
     * Errors from the broadcast are ignored so a failed scan never affects the success toast.
     */
    private void notifyMediaScanner(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Three outcomes: no user info clears all cookies; user info without a stored LoginInfo also
     * clears all cookies; a stored LoginInfo writes one cookie for the whole domain on path /.
     * Each branch syncs, and any exception is only logged.
     */
    protected void checkCookie(){
        try {
            AppLog.logNotice(getTag(),"init web view");
            if (XsjApp.getInstance().hasUserInfo()) {
                LoginInfo info = UserInfoDao.getInstance().loadLoginInfo();
                if(info==null) {
                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    AppLog.logNotice(getTag(), "is_login_remove");
                    cookieSyncManager.sync();
                }else {
                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
                    CookieManager instance = CookieManager.getInstance();
                    // The value is URL-encoded so characters such as ';' or '=' cannot split the
                    // cookie string.
                    String value = info.getCookieKey()+"="+ URLEncoder.encode(info.getCookieValue()) + ";domain=.shopapp.example;path=/";
                    instance.setAcceptCookie(true);
                    instance.setCookie(currentUrl, value);
                    AppLog.logNotice(getTag(), info.getCookieKey()+" ");
                    cookieSyncManager.sync();
                    // Logs true when a cookie is now readable back for currentUrl, as a quick
                    // check that the write took effect.
                    AppLog.logInfo(!TextUtils.isEmpty(instance.getCookie(currentUrl)) + ""); //cookie校验方法

                }
            }else{
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                AppLog.logNotice(getTag(),"remove");
                cookieSyncManager.sync();
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Decides in order for each clicked link: payment links, banner routes, coupon and ali links,
     * internal scheme links, other app schemes, and finally http loads with parameters added. The
     * first matching rule returns true and the WebView does not load the link.
     */
    protected void initWebViewClient(){
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String outUrl) {
                // Only http(s) links update currentUrl, so app-scheme clicks do not change where
                // cookies are written.
                if(outUrl.startsWith("http")) {
                    currentUrl = outUrl;
                }
                AppLog.logNotice("inUrl",outUrl);

                try {
                    // Payment links are opened by whichever app handles them; if none does, the
                    // exception is logged and checking continues with the next rules.
                    if (outUrl.startsWith("weixin://wap/pay?")|| outUrl.contains("alipay")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(outUrl));
                        startActivity(intent);
                        return true;
                    }
                }catch (Exception e){
                    AppLog.logInfo("no wechat");
                }

                if(outUrl.contains("banner_item")){
                    Bundle bundle = new Bundle();
                    bundle.putString("from_type","banner");
                    UIHelper.routeWithBundle(getApplicationContext(),outUrl,bundle);
                    return true;
                }

                // Applies only while isJumpAli is true. A bc_coupon link is unwrapped to its own
                // url query value first; a plain ali URL is passed on unchanged.
                if((outUrl.contains("bc_coupon") || UrlUtils.isAliUrl(outUrl))&&isJumpAli()) {
                    String url = outUrl;
                    if(outUrl.contains("bc_coupon")) {
                        url = UrlUtils.parseUrlParams(outUrl).get("url");
                    }
                    UIHelper.jumpToZone(url,BaseTbsWebViewActivity.this);
                    return true;
                }


                // Non-http links never reach the WebView unless launching throws; the catch logs
                // and falls through to super with the link unchanged.
                if (!outUrl.startsWith("http") && !outUrl.startsWith("https")) {
                    try {
                        if (outUrl.startsWith("xsj")) {
                            UIHelper.routeAny(BaseTbsWebViewActivity.this, outUrl);
                            return true;
                        } else if(outUrl.startsWith("pinduoduo") && !UIHelper.canHandleUri(BaseTbsWebViewActivity.this, "pinduoduo://")){
                            return true;
                        } else if (jumpPrefixes != null && jumpPrefixes.size() > 0) {
                            // Prefixes are tried in list order: the first prefix the link starts
                            // with, where no app can handle it, drops the link; the first prefix
                            // the link contains launches it. For a link matching neither, the
                            // generic launch below runs.
                            for (String pre : jumpPrefixes) {
                                if (outUrl.startsWith(pre) && !UIHelper.canHandleUri(BaseTbsWebViewActivity.this, pre)) {
                                    return true;
                                }
                                if (outUrl.contains(pre)) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(outUrl));
                                    startActivity(intent);
                                    return true;
                                }

                            }
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(outUrl));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                }else {
                    // http links are decorated before the bridge client loads them, so every
                    // in-page navigation carries the system parameters.
                    outUrl = addSystemParams(outUrl);
                }
                return super.shouldOverrideUrlLoading(view, outUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any certificate error cancels the load; nothing is shown to the user.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView wv, String outUrl, Bitmap bm) {
                AppLog.logTrace(getTag(),"onPageStarted outUrl:"+outUrl);
                // The spinner shows only when the starting URL equals the one already stored, as
                // for the first load or a link just accepted in shouldOverrideUrlLoading.
                if (!TextUtils.isEmpty(currentUrl) && currentUrl.equals(outUrl)){
                    showProgress();
                }
                outUrl = addSystemParams(outUrl);
                // currentUrl is replaced with the decorated form of the URL that started.
                currentUrl = outUrl;
                super.onPageStarted(wv, outUrl, bm);
            }

            @Override
            public void onPageFinished(WebView wv, String outUrl) {
                try {
                    super.onPageFinished(wv, outUrl);
                    if(!hideTitle && !TextUtils.isEmpty(wv.getTitle()) && !wv.getTitle().startsWith("http") && !wv.getTitle().contains(".com")) {
                        setTextTitle(wv.getTitle());
                    }else {
                        setTextTitle("");
                    }
                }catch (Exception e){
                    AppLog.logException(e);
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Appends a fixed token to the stock user agent so servers can tell requests come from
        // this app.
        String userAgent = webSettings.getUserAgentString() + " shopapp";
        webSettings.setUserAgentString(userAgent);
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
        // Compatibility mode lets the page load some insecure content on an https page, within the
        // limits the platform sets for that mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // compatibility mode: block active mixed content such as scripts
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
        webView.requestFocus(View.FOCUS_DOWN);

        // Removes these three named JavaScript interfaces so page scripts cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // Downloads are handed to an external viewer for the URL; the screen closes only if that
        // start succeeds, otherwise the error is printed and the page stays.
        webView.setDownloadListener((url, userAgent1, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The client is installed here, after settings and before the chrome client and bridge
        // handlers.
        initWebViewClient();

        webView.setWebChromeClient(new WebChromeClient() {
            // Legacy chooser entry points: each stores the callback in uploadMessage and opens a
            // picker; the answer arrives later in onActivityResult.
            public void chooseFile(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // Restricting the package limits the picker to activities inside this app.
                i.setPackage(getPackageName());
                i.setType("image/*");
                try {
                    startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void chooseFile(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setPackage(getPackageName());
                i.setType("*/*");
                try {
                    startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                try {
                    startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that uploadMessageArray will be answered; below
                // API 21 it returns false and stores nothing.
                boolean result = false;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    result = true;
                    uploadMessageArray = filePathCallback;
                    try {
                        Intent intent = fileChooserParams.createIntent();
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.file_chooser)), FILE_CHOOSER_REQUEST_CODE);
                    }catch (Exception e){
                        AppLog.logException(e);
                    }
                }
                return result;
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // The spinner is hidden once loading passes half-way instead of waiting for 100.
                if (progress > 50){
                    hideProgress();
                }
            }
        });


        // Messages from the page with no named handler go to the DefaultHandler; named handlers
        // are then registered by JsBridgeActions.
        webView.setDefaultHandler(new DefaultHandler());

        JsBridgeActions.registerSqbHandler(this,webView);
    }

    /**
     * Default true; subclasses return false to keep coupon and ali links inside the WebView and to
     * leave out the refresh button.
     */
    protected boolean isJumpAli(){
        return true;
    }

    @Override
    protected void onPause() {
        // Lifecycle calls are forwarded to the WebView; failures are only logged.
        super.onPause();
        if(webView!=null) {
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
        if(webView!=null) {
            try {
                webView.onResume();
            } catch (Exception e) {
                AppLog.logException(e);
            }
            // Reloads on every resume while forceRefresh is true, including the first resume right
            // after onCreate's load.
            if (forceRefresh) {
                webView.reload();
            }
            // Keeps loggedIn equal to the current auth state; a change flips it once.
            if (XsjApp.getInstance().isTaobaoAuth() != loggedIn) {
                loggedIn = !loggedIn;
            }
        }
    }

    /**
     * Adds the NetworkManager system parameters unless the URL is empty or contains userRegister
     * or privacyPolicy. Example: with addSystemParameter 0, "a?isAddParamrter=1" is decorated but
     * "a?x=1" is returned unchanged.
     */
    protected String addSystemParams(String outUrl) {
        if(!TextUtils.isEmpty(outUrl)) {
            Map<String,String> map = UrlUtils.getUrlParams(outUrl);
            if (!outUrl.contains("userRegister")&&!outUrl.contains("privacyPolicy")&&((!TextUtils.isEmpty(map.get("isAddParamrter"))&&map.get("isAddParamrter").equals("1"))||addSystemParameter==1)) {
                outUrl = NetworkManager.getInstance().buildUrl(outUrl, null, null);
            }
        }
        return outUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            AppLog.logNotice("openFileChooser","onActivityResult");
            if(uploadMessageArray!=null&&android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                AppLog.logNotice("openFileChooser","onReceiveValue FileChooserParams");
                // parseResult maps a cancelled or empty result to no files.
                uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessageArray = null;
            }

            if (uploadMessage != null) {
                Uri result = null;
                try {
                    // A cancelled pick or missing data delivers null, which still answers the
                    // pending callback.
                    if (intent != null && resultCode == RESULT_OK) {
                        result = intent.getData();
                    }
                    AppLog.logNotice("openFileChooser",result+"");
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        backPressCount++;
        // History is walked back only when closeFlag is 0 and the WebView has a page to return to;
        // otherwise the screen closes.
        if (webView.canGoBack() && closeFlag == 0) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the receiver registered in onCreate is
        // unregistered after it.
        if(webView!=null) {
            try {
                webView.destroy();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        super.onDestroy();
        if(receiver!=null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected String getTag() {
        return "BaseTbsWebViewActivity";
    }

    /**
     * Handles login broadcasts by writing the cookie carried in the "bundle_cookie" bundle against
     * currentUrl. It acts only while the app has user info and the screen is not finishing; the
     * value is written as received, without the URL-encoding checkCookie applies.
     */
    class WebReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null) {
                AppLog.logNotice("cookie_on_receiver","recevier");
                if ("user_login_action".equals(intent.getAction())) {
                    if (XsjApp.getInstance().hasUserInfo()&&!isFinishing()) {//必須要有用户信息
                        AppLog.logNotice("cookie_on_receiver","receiver_login");
                        if(intent.getExtras()!=null&&intent.getExtras().getBundle("bundle_cookie")!=null) {
                            Bundle bundle = intent.getExtras().getBundle("bundle_cookie");
                            if (bundle != null) {
                                try {
                                    String cookie_key = bundle.getString("bundle_cookie_key");
                                    String cookie_value = bundle.getString("bundle_cookie_value");
                                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(BaseTbsWebViewActivity.this);
                                    CookieManager instance = CookieManager.getInstance();
                                    String value = cookie_key+"="+cookie_value + ";domain=.shopapp.example;path=/";
                                    instance.setAcceptCookie(true);
                                    instance.setCookie(currentUrl, value);
                                    AppLog.logNotice("cookie_on_receiver", cookie_key+" ");
                                    cookieSyncManager.sync();
                                    AppLog.logNotice("cookie", cookie_key);
                                    // Logs whether a cookie is now readable back for currentUrl,
                                    // the same check checkCookie makes.
                                    AppLog.logInfo(!TextUtils.isEmpty(instance.getCookie(currentUrl)) + ""); //cookie校验方法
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
