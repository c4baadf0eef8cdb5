/*
 * Hosts the earn-money page: an X5 web view loads a promo page chosen from route parameters, while
 * two buttons change meaning with the user's agent status from the app init API. onCreate picks
 * the start URL, checks any agentUrl against allowed hosts, rewrites it through resolveUrl, loads
 * it and calls refreshStatus, which initReqAction repeats. For agents the right button fetches a
 * share image and link, downloads the bitmap on a pool thread and passes it through ShareHandler
 * back to the main thread, which saves it, copies the link and opens a share chooser.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.utils.TradeUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.BaseImageUrl;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.threadpool.ThreadPoolManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.ApplyAgentResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.ui.utils.X5WebView;
import com.lorridor.utils.UIHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

public class IncomeActitiy extends BaseActivity{

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.web_view)
    X5WebView webView;
    @BindView(R.id.ll_tui)
    LinearLayout llTui;

    /**
     * Set together from the share API response; shareImageUrl is read by the background download,
     * shareLink by the clipboard copy and the share intent.
     */
    private String shareImageUrl;
    private String shareLink;
    /**
     * Mirrors the last successful status check and decides what both buttons do when clicked.
     */
    private boolean isAgent = false;
    private ShareHandler shareHandler;
    /**
     * True when the route carried a join parameter; an agent is then sent to the income route from
     * the right button instead of sharing.
     */
    private boolean joinedAgent = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_income;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTextTitle("我要赚钱");
        // Stays FISSION_URL when there are no route parameters. A join parameter switches to
        // SPREAD_URL and sets joinedAgent, and a decoded agentUrl that passes isTrustedUrl
        // overrides both; an agentUrl that fails the check is ignored.
        String defaultUrl = UIHelper.FISSION_URL;
        // 跳转过来
        if ( mUriParams != null){
            if (mUriParams.get("join") != null) {
                defaultUrl = UIHelper.SPREAD_URL;
                joinedAgent = true;
            }
            if (mUriParams.get("agentUrl") != null) {
                // The parameter arrives URL-encoded; it is decoded before the host check so the
                // check sees the real host.
                String agentUrl = URLDecoder.decode(mUriParams.get("agentUrl"));
                if (isTrustedUrl(agentUrl)) {
                    defaultUrl = agentUrl;
                }
            }
        }
        //多服务器调整
        defaultUrl=resolveUrl(defaultUrl);
        // The clients are installed before loadUrl so the first page load already goes through
        // them.
        setupWebView();
        webView.loadUrl(defaultUrl);
        refreshStatus();
        shareHandler = new ShareHandler(this);
    }

    @Override
    protected void initReqAction() {
        refreshStatus();
    }

    private void setupWebView() {
        // 此段代码实现webview的下载功能
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are handed to whatever app handles ACTION_VIEW for the URL; if none
                // can start, the exception is caught and the download is dropped.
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link stays inside this web view: when default handling does not claim the
                // URL it is loaded here, and true is returned either way.
                if (!super.shouldOverrideUrlLoading(view, url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                // 证书错误时终止加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                        if (view.getTitle().contains(".com")) {
                        } else {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    // The progress overlay shows for the first half of loading and hides once
                    // progress reaches 50, before the page has fully finished.
                    if (newProgress < 50) {
                        showProgressWithoutShadow();
                    } else {
                        hideProgress();
                    }
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                        if (view.getTitle().contains(".com")) {
                        } else {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 替换地址哟
     */
    private String resolveUrl(String defaultUrl) {
        // Returns the URL unchanged when it is empty or contains none of the host_array entries.
        // On the first entry found as a substring, the URL is rebuilt through
        // NetworkManager.buildUrl with no extra arguments and the loop stops, so at most one
        // rebuild happens.
        if (!TextUtils.isEmpty(defaultUrl)) {
            String[] hostArray = getResources().getStringArray(R.array.host_array);
            List<String> hostList = Arrays.asList(hostArray);
            for (String host : hostList) {
                if (defaultUrl.contains(host)) {
                    defaultUrl = NetworkManager.getInstance().buildUrl(defaultUrl, null, null);
                    break;
                }
            }

        }
        return defaultUrl;
    }

    private boolean isTrustedUrl(String url) {
        // Judges the URL by its parsed host alone. Each host_array entry is parsed too; an entry
        // without a scheme has no parsed host, so the raw entry is used. A match is the same host
        // or a subdomain: for entry example.com, m.example.com passes because it ends with
        // .example.com, while badexample.com does not. FISSION_URL and SPREAD_URL hosts are
        // accepted only as exact matches.
        String host = Uri.parse(url).getHost();
        // A relative or malformed URL yields no host and is rejected.
        if (TextUtils.isEmpty(host)) return false;
        for (String allowed : getResources().getStringArray(R.array.host_array)) {
            String allowedHost = Uri.parse(allowed).getHost();
            allowedHost = (allowedHost != null ? allowedHost : allowed).toLowerCase();
            if (host.equalsIgnoreCase(allowedHost) || host.toLowerCase().endsWith("." + allowedHost)) return true;
        }
        return host.equalsIgnoreCase(Uri.parse(UIHelper.FISSION_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(UIHelper.SPREAD_URL).getHost());
    }

    private void refreshStatus() {
        // Both buttons stay disabled until a successful response for a logged-in user re-enables
        // them; a failed request or missing user info leaves them disabled.
        btnLeft.setClickable(false);
        btnRight.setClickable(false);
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                if (isSuccess) {
                    InitResp initResp = (InitResp) obj;
                    // The init response is applied app-wide before the agent flag is read from it.
                    AppInitializer.apply(initResp, getBaseContext());
                    if (XsjApp.getInstance().hasUserInfo()) {
                        // Agent status needs user info with showAgent equal to 1; null user info
                        // or any other value counts as not an agent, and the result is stored on
                        // XsjApp and in isAgent.
                        if (initResp.getUserInfo() != null && 1 == initResp.getUserInfo().getShowAgent()) {
                            //已是代理
                            XsjApp.getInstance().setAgent(true);
                            isAgent = true;
                            btnLeft.setText("进入合伙人系统");
                            btnRight.setText("邀请好友");
                        } else {
                            XsjApp.getInstance().setAgent(false);
                            isAgent = false;
                            btnLeft.setText("查看收入榜单");
                            btnRight.setText("立即申请");
                        }
                        btnLeft.setClickable(true);
                        btnRight.setClickable(true);
                    }
                } else {
                    // On failure the promotion bar is hidden and the error object's text is
                    // logged.
                    llTui.setVisibility(View.GONE);
                    AppLog.logInfo(obj.toString());
                }
            }
        });
        // Listeners are set on every refresh, replacing the previous ones; they read isAgent at
        // click time, so they follow the latest status.
        btnLeft.setOnClickListener(v ->
        {
            if (isAgent) {
                UIHelper.openAgentJumpH5(getBaseContext());
            } else {
                UIHelper.routeAny(getBaseContext(), "xsj://income_list");
            }
        });
        btnRight.setOnClickListener(v -> {
            // An agent goes to the income route when joinedAgent is set, otherwise starts the
            // share flow; a non-agent goes to the apply route.
            if (isAgent) {
                // 推广
                if (joinedAgent) {
                    UIHelper.routeAny(getBaseContext(), "xsj://income");
                } else {
                    fetchShareImage();
                }
            } else {
                UIHelper.routeAny(getBaseContext(), "xsj://apply_agent");
            }
        });
    }

    /**
     * 申请合伙人
     */
    private void applyForAgent() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_1_USER_GETAPPLYRESULT, ApplyAgentResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                if (isSuccess) {
                    ApplyAgentResp inComeBean = (ApplyAgentResp) obj;
                } else {
                    showToast(obj.toString());
                }
                hideProgress();
            }
        });
    }

    /**
     * 邀请好友
     */
    private void fetchShareImage() {
        // On success both share fields are stored before prepareShareImage(2), whose background
        // task reads shareImageUrl; failure only shows the error text.
        NetworkManager.getInstance().get(ApiUrls.API_1_DISTRIBUTE_SHARE, BaseImageUrl.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                if (isSuccess) {
                    BaseImageUrl baseImageUrl = (BaseImageUrl) obj;
                    shareImageUrl = baseImageUrl.getImg();
                    shareLink = baseImageUrl.getUrl();
                    prepareShareImage(2);
                } else {
                    showToast(obj.toString());
                }
            }
        });
    }

    /**
     * Shows progress, clears the share cache for any type except 1, then downloads shareImageUrl
     * on a pool thread. The bitmap returns as a Message whose what is the type, so ShareHandler on
     * the main thread picks the branch: 2 shares, 1 saves.
     */
    private void prepareShareImage(final int type) {
        showProgress();
        if (type != 1) clearShareCache();
        ThreadPoolManager.getInstance().getPrimaryPool().execute(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                Bitmap bitmap = BitmapUtils.loadNetworkBitmap(shareImageUrl, getApplicationContext());
                message.what = type;
                message.obj = bitmap;
                shareHandler.sendMessage(message);
            }
        });
    }

    private void clearShareCache() {
        File dirs = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        if (dirs.exists()) {
            BitmapUtils.deleteRecursively(dirs);
        }
    }

    private void launchShareChooser(Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra("Kdescription", shareLink);
        startActivity(Intent.createChooser(share, "推广二维码"));
    }

    private void copyShareLink() {
        TradeUtils.copyToClipboardWithMessage(this, shareLink, "已复制链接到粘贴板");
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected void onDestroy() {
        // Drops share messages already queued when the activity is destroyed.
        super.onDestroy();
        if (shareHandler != null) {
            shareHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static with a weak reference so a queued message does not keep a destroyed activity in
     * memory; a message is ignored once the activity has been collected.
     */
    private static class ShareHandler extends Handler {

        WeakReference<IncomeActitiy> activityRef;

        public ShareHandler(IncomeActitiy mActivity) {
            activityRef = new WeakReference<IncomeActitiy>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final IncomeActitiy activity = activityRef.get();
            if (activity != null) {
                activity.hideProgress();
                switch (msg.what) {
                    // 邀请好友
                    case 2:
                        Bitmap bitmap = (Bitmap) msg.obj;
                        File file = BitmapUtils.saveShareImage(bitmap, 1);
                        Uri uri;
                        // From API 24 file URIs cannot be handed to other apps, so the saved file
                        // is inserted into MediaStore and its content URI is shared; a failed
                        // insert shows a share-failed toast and returns before sharing.
                        if (Build.VERSION.SDK_INT >= 24) {
                            try {
                                String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(),
                                        System.currentTimeMillis() + ".jpg", null);
                                uri = Uri.parse(url);
                            } catch (Exception e) {
                                activity.hideProgress();
                                activity.showToast("分享失败");
                                return;
                            }
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        // The link goes to the clipboard before the chooser opens, so the user can
                        // paste it alongside the image.
                        activity.copyShareLink();
                        activity.launchShareChooser(uri);
                        break;
                    case 1:
                        Bitmap pic = (Bitmap) msg.obj;
                        // A null bitmap saves nothing.
                        if (pic == null) {
                            break;
                        }
                        File dirFile = BitmapUtils.saveBitmapToDirectory(pic, "banner");
                        Uri localUri = Uri.fromFile(dirFile);
                        activity.showToast("图片保存成功");
                        break;
                    default:
                        break;
                }
                // Progress is hidden after every branch; the early return on a failed MediaStore
                // insert hides it itself.
                activity.hideProgress();
            }
        }

    }

}
