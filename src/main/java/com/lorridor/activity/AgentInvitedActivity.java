package com.lorridor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.utils.X5WebView;
import com.lorridor.utils.UIHelper;

import java.util.Arrays;
import java.util.List;

public class AgentInvitedActivity extends BaseActivity {
    @BindView(R.id.web_view)
    X5WebView webView;
    @BindView(R.id.ll_tui)
    LinearLayout llTui;
    @BindView(R.id.ll_test_agent)
    LinearLayout llTestAgent;
    @BindView(R.id.tv_only_pay)
    TextView tvOnlyPay;
    @BindView(R.id.ll_invite_agent)
    LinearLayout llInviteAgeny;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private String shareTitle, inviteUrl;

    private boolean onlyPayMode = false;
    private boolean loadFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String url = UIHelper.PROBATION_URL;
        // Checks for a null map and a null value first; only the exact string "1" turns the mode
        // on, so "true" or "01" leave it off.
        if (mUriParams != null && mUriParams.get("only_pay") != null && "1".equals(mUriParams.get("only_pay"))) {
            onlyPayMode = true;
        }

        url = resolveUrl(url);
        setupWebView();

        webView.loadUrl(url);
    }

    @Override
    protected void initReqAction() {

    }

    private void setupWebView() {
        // Level 2 gets the pay-only button and one title; every other level gets the trial entry
        // and a different title.
        if (XsjApp.getInstance().getAgentLevel() == 2) {
            tvOnlyPay.setVisibility(View.VISIBLE);
            llTestAgent.setVisibility(View.GONE);
            setTextTitle("见习期已结束");
        } else {
            tvOnlyPay.setVisibility(View.GONE);
            llTestAgent.setVisibility(View.VISIBLE);
            setTextTitle("合伙人");
        }
        // Clicks are routed as URI strings through UIHelper.routeAny rather than explicit intents;
        // tvOnlyPay and tvPay go to the same route.
        llTestAgent.setOnClickListener(v ->
                UIHelper.routeAny(getBaseContext(), "xsj://app/mine/shareImage"));

        tvOnlyPay.setOnClickListener(v ->
                UIHelper.routeAny(getBaseContext(), "xsj://agent_pay"));

        tvPay.setOnClickListener(v ->
                UIHelper.routeAny(getBaseContext(), "xsj://agent_pay"));

        // Downloads are handed to whatever app handles ACTION_VIEW for the URL; if none does,
        // startActivity throws and the exception is only printed.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // If the base client does not claim the URL, it is loaded in this same view;
                // returning true in every case keeps the navigation away from the default
                // handling.
                if (!super.shouldOverrideUrlLoading(webView, url)) {
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                try {
                    super.onPageFinished(webView, url);
                    if (!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().startsWith("http") && !webView.getTitle().contains(".com")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                try {
                    // The spinner shows while progress is below 50 and hides from 50 on, so 30
                    // shows it and 50 hides it; updates arrive repeatedly, so it may be shown
                    // several times before it hides.
                    if (progress < 50) {
                        showProgressWithoutShadow();
                    } else {
                        hideProgress();
                    }
                    if (!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().startsWith("http") && !webView.getTitle().contains(".com")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the input unchanged when it is empty or contains no host from host_array; otherwise
     * the first matching host triggers one rebuild through NetworkManager.buildUrl with null extra
     * arguments, and the loop stops.
     */
    private String resolveUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            //是站内链接做一次处理
            List<String> hosts = Arrays.asList(getResources().getStringArray(R.array.host_array));
            for (String str : hosts) {
                if (url.contains(str)) {
                    url = NetworkManager.getInstance().buildUrl(url, null, null);
                    break;
                }
            }
        }
        return url;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view's resources once the activity is going away.
        webView.destroy();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agent_invited;
    }
}
