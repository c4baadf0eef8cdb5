package com.lorridor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.utils.X5WebView;
import com.lorridor.utils.UIHelper;

import java.util.Arrays;
import java.util.List;

public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.web_view)
    X5WebView webView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_wallet_shad)
    RelativeLayout rlWalletShad;

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTextTitle("合伙人系统2.0");
        String url = resolveAgentUrl(ApiUrls.BASE_API_URL + "1/user/jumpAgentH5");
        if (XsjApp.getInstance().getAgentLevel() == 2) {
            rlWalletShad.setVisibility(View.VISIBLE);
        } else {
            rlWalletShad.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(v-> finish());
        tvPay.setOnClickListener(v-> {
            UIHelper.routeAny(getBaseContext(), "xsj://agent_pay");
        });
        setupWebView();
        webView.loadUrl(url);
    }

    private void setupWebView() {
        // Downloads are not handled in the WebView: the URL is handed to any app that can view it,
        // and a missing handler is caught and printed.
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
                // Always returns true, so the WebView does not navigate on its own; whenever the
                // superclass does not handle the URL, it is loaded into this same view.
                boolean isJump = true;
                if (!super.shouldOverrideUrlLoading(webView, url)) {
                    webView.loadUrl(url);
                }
                return isJump;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                try {
                    super.onPageFinished(webView, url);
                    if (!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().startsWith("http")) {
                        webView.getTitle().contains(".com");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                try {
                    // The progress indicator stays up below 50 percent and is hidden from 50
                    // onward, so it can disappear before the page has finished loading.
                    if (newProgress < 50) {
                        showProgressWithoutShadow();
                    } else {
                        hideProgress();
                    }
                    if (!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().startsWith("http")
                            && !webView.getTitle().contains(".com")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 组装包含代理相关的Url
     *
     * @param url
     */
    private String resolveAgentUrl(String url) {
        // Empty or null URLs are returned unchanged. Otherwise the URL is passed once through
        // NetworkManager.buildUrl if it contains any host listed in R.array.host_array, stopping
        // at the first match; URLs matching no host are returned as given.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        List<String> hosts = Arrays.asList(getResources().getStringArray(R.array.host_array));
        for (String host : hosts) {
            if (url.contains(host)) {
                //进行组装
                url = NetworkManager.getInstance().buildUrl(url, null, null);
                break;
            }
        }
        return url;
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
        return R.layout.activity_my_team;
    }
}
