/*
 * Displays a web page in a JavaScript-bridge WebView. The URL comes from getInstance, or from the
 * "url" argument after recreation. System parameters are added through NetworkManager.buildUrl,
 * and the page is loaded once, when the view is first created. Each navigation passes through a
 * chain of rules in shouldOverrideUrlLoading. Payment links and cookie-list matches open in an
 * external activity, banner links route in-app, coupon or special links jump to a zone, other
 * non-http schemes open externally, and http links continue in the WebView with system parameters.
 * outUrl tracks the page being shown, and pause, resume and destroy are forwarded to the WebView.
 */
package com.lorridor.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.lzyzsds.tbsjsbridges.BridgeWebView;
import com.github.lzyzsds.tbsjsbridges.BridgeWebViewClient;
import com.github.lzyzsds.tbsjsbridges.DefaultHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.listener.OnWebViewJsClickListener;
import com.lorridor.ui.JsBridgeActions;
import com.lorridor.utils.UIHelper;

import java.util.List;
import java.util.Map;

public class WebViewFragment extends BaseFragment implements OnWebViewJsClickListener {

    private BridgeWebView webView;

    private View rootView;

    private String initUrl;

    /**
     * URL of the current top-level page. getInstance sets it, each http navigation replaces it,
     * and onPageStarted rewrites it with system parameters.
     */
    private String outUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view, WebView setup and first load happen only on the first inflation. A reused view
        // is detached from its old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_webview, container, false);
            initView();
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    protected void initReqAction() {

    }

    public static WebViewFragment getInstance(String url) {

        WebViewFragment webViewFragment = new WebViewFragment();
        // The field is lost when Android recreates the fragment. The argument copy lets initView
        // recover the URL in that case.
        webViewFragment.outUrl = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        webViewFragment.setArguments(args);

        return webViewFragment;
    }

    @Override
    public void onJsClick(String params) {

    }

    private void initView() {
        webView = rootView.findViewById(R.id.web_view);

        if (outUrl == null && getArguments() != null) {
            outUrl = getArguments().getString("url");
        }

        // addSystemParams passes a null or empty URL through unchanged.
        outUrl = addSystemParams(outUrl);

        initWebView();

        // Load failures are logged instead of crashing the fragment.
        try {
            webView.loadUrl(outUrl);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        WebSettings settings = webView.getSettings();
        String ua = settings.getUserAgentString();
        ua = ua + " exampleapp"; // 加上自定义UA
        settings.setUserAgentString(ua);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//相应js中的window.open

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//提高webview渲染的优先级
        webView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
        webView.requestFocus(View.FOCUS_DOWN);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                if (url.startsWith("http")) {
                    outUrl = url;
                }

                AppLog.logNotice("inUrl", url);

                try {
                    // Matching payment URLs are opened with ACTION_VIEW and consumed. If no
                    // activity handles them, startActivity throws ActivityNotFoundException, which
                    // is logged below, and the remaining rules still run.
                    if (url.startsWith("weixin://wap/pay?") || url.contains("alipay")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        return true;
                    } else {
                        List<String> cookieList = XsjApp.getInstance().getCookieList();
                        if (cookieList == null || cookieList.size() <= 0) {

                        } else {
                            // Each cookie-list entry is matched as a substring of the URL. The
                            // first hit opens the URL externally. A null or empty list skips this
                            // check.
                            for (String cookie : cookieList) {
                                if (url.contains(cookie)) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(url);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                    return true;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AppLog.logInfo("no wechat");
                }

                // Banner links are routed inside the app with from_type set to "banner".
                if (url.contains("banner_item")){
                    Bundle bundle = new Bundle();
                    bundle.putString("from_type", "banner");
                    UIHelper.routeWithBundle(getContext(), url, bundle);
                    return true;
                } else {

                    if (url.contains("bc_coupon") || UrlUtils.isSpecialLink(url)) {
                        String realUrl = url;
                        // For bc_coupon links, the target is taken from the value mapped to "url"
                        // in the link's parameters. Special links are passed to jumpToZone
                        // unchanged.
                        if (url.contains("bc_coupon")) {

                            Map<String, String> paramsMap = UrlUtils.parseParams(url);
                            realUrl = paramsMap.get("url");
                        }

                        UIHelper.jumpToZone(realUrl, getActivity());

                        return true;
                    } else {
                        // Any URL not starting with "http" goes to an external activity. If that
                        // throws, the error is logged and the URL falls through to the default
                        // handling unchanged.
                        if(!url.startsWith("http")&&!url.startsWith("https")){
                            try {
                                Intent intent=new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                startActivity(intent);
                                return true;
                            } catch (Exception e) {
                                AppLog.logException(e);
                            }
                        } else {
                            // http URLs get system parameters before the base client handles them.
                            url = addSystemParams(url);
                        }

                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + url);
                // Progress is shown only when the page that starts is the URL already recorded in
                // outUrl, for example the initial load.
                if (!TextUtils.isEmpty(outUrl)&&outUrl.equals(url))
                    showProgress();

                url = addSystemParams(url);

                // From here on outUrl holds the started URL with system parameters.
                outUrl = url;

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The progress indicator is hidden as soon as loading passes 50 percent.
                if (progress > 50)
                    hideProgress();
            }
        });

        webView.setDefaultHandler(new DefaultHandler());
        // Registers the app's JavaScript bridge handlers on this WebView, using the hosting
        // activity.
        JsBridgeActions.registerSqbHandler(getActivity(), webView);
    }

    /**
     * Returns null or empty input as is. Otherwise NetworkManager.buildUrl rebuilds the URL with
     * no extra parameters.
     */
    private String addSystemParams(String url) {
        if (!TextUtils.isEmpty(url)){
            url = NetworkManager.getInstance().buildUrl(url, null, null);
        }
        return url;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause, resume and destroy failures are logged, so the fragment lifecycle still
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
    public void onDestroy() {
        if (webView != null) {
            try {
                webView.destroy();
            } catch (Exception e) {
                AppLog.logException(e);
            }
            // Nulling the field after destroy makes the guarded lifecycle calls skip the destroyed
            // instance.
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            try {
                webView.onResume();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }
}
