/*
 * Shows an income query page in an embedded X5 web view, reusing one inflated root view across
 * view re-creations. onCreateView inflates or re-attaches the root, binds the web view, installs
 * the page clients and loads a server URL. addSystemParams rewrites that URL through
 * NetworkManager only when it contains one of the configured hosts. The page clients drive the
 * base fragment's progress indicator, and every resume reloads the page.
 */
package com.lorridor.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.ui.utils.X5WebView;

import java.util.Arrays;
import java.util.List;

/**
 * Description: 收益查询
 */
public class IncomeFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView from the web_view id.
     */
    @BindView(R.id.web_view)
    X5WebView webView;

    /**
     * Cached so a re-created fragment view reuses the same layout and web view instead of
     * inflating again.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_income, container, false);
        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container before being returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Binding runs on every onCreateView, including reuse, so webView always points into
        // rootView.
        ButterKnife.bind(this, rootView);
        initWebView();
        // The agent page URL is built from the shared API base URL and is then loaded after the
        // web view clients are installed.
        String urlStr = ApiUrls.BASE_API_URL + "1/user/jumpAgentH5";
        webView.loadUrl(addSystemParams(urlStr));
        return rootView;
    }

    /**
     * Left empty; this fragment issues no request of its own beyond the page load.
     */
    @Override
    protected void initReqAction() {

    }

    /**
     * url 属于配置的 host 时增加公共参数
     */
    private String addSystemParams(String url) {
        // An empty or null url is returned unchanged, as is any url that contains none of the
        // host_array entries.
        if (!TextUtils.isEmpty(url)) {
            List<String> hostArrays = Arrays.asList(getResources().getStringArray(R.array.host_array));
            for (String host : hostArrays) {
                // Matching is by substring, so a host appearing anywhere in the url, including in
                // its query, counts.
                if (url.contains(host)) {
                    url = NetworkManager.getInstance().buildUrl(url, null, null);
                    // Stops after the first matching host, so the url is rewritten at most once.
                    break;
                }
            }
        }
        return url;
    }

    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                // Returning false lets the web view itself follow every link inside this page.
                return false;
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Each page start shows the base fragment's progress indicator, and onPageFinished
                // hides it.
                showProgress();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Progress is hidden before the superclass call, so an exception caught below
                // still leaves the indicator closed.
                hideProgress();

                try {
                    super.onPageFinished(webView, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first after onCreateView, so returning to the tab
        // refreshes the figures.
        webView.reload();
    }
}
