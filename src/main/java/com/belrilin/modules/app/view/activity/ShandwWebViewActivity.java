/*
 * Hosts an in-app web page whose address comes from the "url" entry of the base activity's
 * parameter map, with close and back buttons from the layout. setupWebView runs before loadUrl so
 * the user agent, storage, cache and URL interceptor are in place for the first request. The
 * interceptor hands two payment URL schemes to an external app when isAppInstalled finds a
 * matching package. It reloads https links itself with an extra Referer header. Back steps through
 * page history first, and the web view is paused, resumed and destroyed along with the activity.
 */
package com.belrilin.modules.app.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.utils.AppLog;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

import java.util.HashMap;
import java.util.List;

public class ShandwWebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Close finishes at once whatever the history, while back goes through onBackPressed so
        // page history is honoured first.
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        webView = (WebView) findViewById(R.id.web_view);

        setupWebView();

        String url = mUriParams.get("url");
        webView.loadUrl(url);
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // The agent string is logged before the marker token is removed, and the edited string is
        // always written back, even when unchanged.
        String ua = webSettings.getUserAgentString();
        AppLog.logInfo(ua);
        if (ua.contains("QQBrowser")) {
            ua = ua.replace("QQBrowser", "");
        }
        webSettings.setUserAgent(ua);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);// 保存表单数据

        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);//不允许访问本地文件
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(false);//不显示缩放工具

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportMultipleWindows(true);

        // Mode 0 lets https pages load http resources; the test is strictly greater than 21, so
        // API 21 itself keeps the default mode.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(0);//加载http与https资源混合问题,有些网页使用https协议，但会引入使用http协议的图片，这样就不能显示出图片
        }
        // Database and app cache share one directory under the app's private files directory.
        String dir = this.getFilesDir().getAbsolutePath() + "/app/shandw";//设置缓存路径
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true);//启用应用缓存
        webSettings.setDatabaseEnabled(true);//应用可以有数据库
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result means the web view does not load the URL itself; only the branch
                // for neither payment scheme nor https asks the superclass.
                boolean result = true;
                // The first scheme checks one package and the second tries two packages in turn.
                // An ACTION_VIEW intent with the raw URL starts only if one is installed;
                // otherwise, or if starting throws, the same toast is shown and the page stays
                // put.
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
                    try {
                        boolean isInstalled = false;
                        if (url.startsWith("weixin://wap/pay?")) {
                            isInstalled = isAppInstalled("com.tencent.mm");
                        } else {
                            isInstalled = isAppInstalled("com.alipay.android.app");
                            if (!isInstalled) {
                                isInstalled = isAppInstalled("com.eg.android.AlipayGphone");
                            }
                        }
                        if (isInstalled) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            ShandwWebViewActivity.this.showToast("\u5ba2\u5b98\uff0c\u8bf7\u5148\u5b89\u88c5\u652f\u4ed8App\u54e6~");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ShandwWebViewActivity.this.showToast("\u5ba2\u5b98\uff0c\u8bf7\u5148\u5b89\u88c5\u652f\u4ed8App\u54e6~");
                    }
                } else {
                    // Returning true after loading with the extra headers stops the web view from
                    // also loading the URL without them; http and other schemes fall through to
                    // the superclass default.
                    if (url.startsWith("https")) {
                        HashMap<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "http://www.shandw.com");
                        view.loadUrl(url, extraHeaders);
                        return true;
                    }
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }
        });

    }

    /**
     * 判断app是否安装
     */
    public boolean isAppInstalled(String packageName) {
        // Scans the whole installed-package list and compares names ignoring case, stopping at the
        // first match; a null or empty list gives false. For example, with packages [a, com.x] and
        // argument "COM.X", index 1 matches and true is returned.
        boolean isAppInstalled = false;
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase(packageName)) {
                    isAppInstalled = true;
                    break;
                } else {
                    isAppInstalled = false;
                }
            }
        } else {
            isAppInstalled = false;
        }
        return isAppInstalled;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_shandw_web;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    public void onBackPressed() {
        // Each press pops one page of history; only when none is left does the activity's own back
        // handling run.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the web view with the activity stops its timers and media while the activity is
        // in the background; onResume restarts them.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate assigned the web view.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
