/*
 * Shows a web page inside an X5WebView and offers a share button. onCreate takes the url from
 * mUriParams and URL-decodes it. When its host matches an entry of R.array.host_array or a
 * subdomain of one, the url is rebuilt through NetworkManager.buildUrl before it is loaded. The
 * web client claims every navigation, cancels on SSL errors, clears cookies after each page and
 * copies readable page titles into the toolbar. Tapping share fetches share data from the server
 * and, when the data carries an image, opens the share screen with it.
 */
package com.lorridor.activity.win;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.ShareWInBean;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.utils.X5WebView;
import com.lorridor.utils.UIHelper;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

public class WinRuleWebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    X5WebView webView;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Stays null when the uri params carry no url; after resolveUrl it holds the rebuilt form for
     * the app's own hosts.
     */
    private String url;
    /**
     * Image address from the last share response; it is only checked for emptiness before the
     * share screen opens.
     */
    private String shareImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The url param arrives percent-encoded, and the one-argument URLDecoder.decode decodes it
        // with the platform default charset.
        if(mUriParams.get("url") != null) {
            url = URLDecoder.decode(mUriParams.get("url"));
        }
        initWebView();
        url = resolveUrl(url);
        initWebView();
        webView.loadUrl(url);

        tvShare.setOnClickListener(v -> requestShareInfo());
    }


    /**
     * Shows a progress indicator and issues a GET to the share endpoint, parsed into ShareWInBean;
     * the callback hides the indicator on both success and failure. The bean travels under the key
     * bundle_date, which WinShareActivity reads.
     */
    private void requestShareInfo() {

        showProgress();

        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_GOTOSHAREFIRST, ShareWInBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object date) {
                if(success){
                    ShareWInBean shareWInBean = (ShareWInBean) date;
                    shareImage = shareWInBean.getImg();
                    if (!TextUtils.isEmpty(shareImage)){
                        Bundle bundle = new Bundle();
                        // In WinShareActivity, type 2 shows the coupon image, hides the sub image
                        // and picks the title used for types other than 0 and 1.
                        shareWInBean.setType(2);
                        bundle.putSerializable("bundle_date", shareWInBean);
                        UIHelper.openWinShare(WinRuleWebViewActivity.this, bundle);
                    }
                }else {
                    // On failure the callback's object is shown as a toast through toString, so it
                    // is treated as the error text.
                    showToast(date.toString());
                }
                hideProgress();
            }
        });


    }


    private void initWebView(){
        // Hands any download link to another app through ACTION_VIEW; if no activity accepts it,
        // the exception is logged and the download is dropped.
        webView.setDownloadListener((s, s1, s2, s3, l) -> {
            Uri uri = Uri.parse(s);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }

        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Both branches return true, so no navigation is handed outside this view; when
                // the base client does not claim a url, it is loaded here.
                if(super.shouldOverrideUrlLoading(webView, url)) {
                    return true;
                }else {
                    webView.loadUrl(url);
                    return true;
                }

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling makes pages with certificate errors fail to load instead of
                // proceeding.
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
                    CookieSyncManager.createInstance(getBaseContext());
                    // Removes every cookie from the platform CookieManager after each finished
                    // page.
                    CookieManager.getInstance().removeAllCookie();
                    if(!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().startsWith("http") && !webView.getTitle().contains(".com")) {
                        setTextTitle(webView.getTitle());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                try {
                    // The indicator is hidden once loading reaches 50 percent rather than at
                    // completion.
                    if (newProgress < 50)
                        showProgressWithoutShadow();
                    else
                        hideProgress();

                    if(!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().startsWith("http") && !webView.getTitle().contains(".com")) {
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void initReqAction() {

    }

    // Rebuilds the url through the network layer when it points at one of the app's own hosts
    private String resolveUrl(String url){
        // Empty or null input is returned unchanged. The first matching host causes one rebuild
        // and ends the loop.
        if (!TextUtils.isEmpty(url)){
            List<String> hosts = Arrays.asList(getResources().getStringArray(R.array.host_array));
            String urlHost = Uri.parse(url).getHost();
            for (String host : hosts){
                if (isOwnHost(urlHost, host)){
                    url = NetworkManager.getInstance().buildUrl(url, null, null);
                    break;
                }
            }
        }
        return url;
    }

    private static boolean isOwnHost(String urlHost, String host) {
        if (TextUtils.isEmpty(urlHost) || TextUtils.isEmpty(host)) {
            return false;
        }
        String expected = Uri.parse(host).getHost();
        if (TextUtils.isEmpty(expected)) {
            expected = host;
        }
        String actual = urlHost.toLowerCase();
        expected = expected.toLowerCase();
        return actual.equals(expected) || actual.endsWith("." + expected);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_winrule_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean topGray() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }
}
