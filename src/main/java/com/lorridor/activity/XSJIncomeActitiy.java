/*
 * Shows a promotion web page in an X5 WebView and adapts a banner row to the user's agent level
 * read from XsjApp. onCreate resolves the share URL, lets setupViews pick the banner and possibly
 * replace the URL, then loads it, so that call order decides which page appears. The share flow
 * fetches an image and a link from the server, downloads the bitmap on a pool thread and passes it
 * to ShareHandler on the main thread. ShareHandler saves the image, copies the link and opens a
 * share chooser. pageUrl is shared by the page load, the share response, the clipboard copy and
 * the share intent.
 */
package com.lorridor.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.threadpool.ParameterizedFunction;
import com.lorridor.common.utils.threadpool.ParameterizedTask;
import com.lorridor.common.utils.threadpool.ThreadPoolManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.utils.X5WebView;
import com.lorridor.utils.UIHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

public class XSJIncomeActitiy extends BaseActivity {
    @BindView(R.id.web_view)
    X5WebView webView;
    @BindView(R.id.ll_tui)
    LinearLayout llTui;
    @BindView(R.id.tv_show_detail)
    TextView tvShowDetail;
    @BindView(R.id.ll_test_agent)
    LinearLayout llTestAgeny;
    @BindView(R.id.tv_not_agent)
    TextView tvNotAgent;
    @BindView(R.id.tv_isAgeny)
    TextView tvAgent;
    @BindView(R.id.tv_normal_agent)
    TextView tvNormalAgent;
    /**
     * Starts as the share URL, may be swapped to TUAN_URL in setupViews, and is overwritten by the
     * server's link when a share response arrives; the copied and shared link is whatever it holds
     * at that moment.
     */
    private String pageUrl;
    private String imageUrl;
    /**
     * Created at the end of onCreate on the main thread, so its messages are handled on the main
     * looper; onDestroy empties its queue.
     */
    private ShareHandler shareHandler;
    private boolean isInitialized = false;
    private boolean isReady = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xsj_income;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        pageUrl = UIHelper.SHARE_URL;
        // resolveUrl rewrites the URL only if it contains one of the configured hosts.
        pageUrl = resolveUrl(pageUrl);
        // setupViews must run before loadUrl: for agent level 3 or a special agent it sets pageUrl
        // to TUAN_URL, and that value is loaded as is, without passing through resolveUrl.
        setupViews();
        webView.loadUrl(pageUrl);
        shareHandler = new ShareHandler(this);
    }

    @Override
    protected void initReqAction() {
    }

    private void setupViews() {
        tvShowDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Levels are tested in the order 1, 2, 3, and the special-agent flag is read only when the
        // level is none of these; with any other level and no flag, the views keep their layout
        // defaults and llTui gets no click listener.
        if (XsjApp.getInstance().getAgentLevel() == 1) {
            tvNotAgent.setVisibility(View.VISIBLE);
            llTestAgeny.setVisibility(View.GONE);
            tvNormalAgent.setVisibility(View.GONE);
            llTui.setOnClickListener(view -> {
                UIHelper.routeAny(getBaseContext(), "xsj://pay_middle");
            });
        } else if (XsjApp.getInstance().getAgentLevel() == 2) {
            tvNotAgent.setVisibility(View.GONE);
            llTestAgeny.setVisibility(View.VISIBLE);
            tvNormalAgent.setVisibility(View.GONE);
            tvAgent.setText("你已是合伙人");
            llTui.setOnClickListener(view -> {
                UIHelper.routeAny(getBaseContext(), "xsj://sqb_invite");
            });
        } else if (XsjApp.getInstance().getAgentLevel() == 3) {
            // Level 3 loads the TUAN_URL page instead of the share URL, because onCreate loads
            // pageUrl after this method returns.
            pageUrl = UIHelper.TUAN_URL;
            tvNotAgent.setVisibility(View.GONE);
            llTestAgeny.setVisibility(View.GONE);
            tvNormalAgent.setVisibility(View.VISIBLE);
            tvAgent.setText("你已是合伙人");
            llTui.setOnClickListener(view -> {
                UIHelper.routeAny(getBaseContext(), "xsj://tuan_apply");
            });
        } else if(XsjApp.getInstance().isSpecialAgent()){
            // Special agents get no banner at all, only the TUAN_URL page.
            llTui.setVisibility(View.GONE);
            pageUrl = UIHelper.TUAN_URL;
        }

        /**===========================web view begin =============================================**/
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // 创建一个browser type的intent
                Uri uri = Uri.parse(url);
                // Hands the download URL to whatever app handles ACTION_VIEW; if none does,
                // startActivity throws and the exception is only logged, so the tap has no visible
                // effect.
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
                // Returning true claims every navigation; when the default client does not handle
                // it, the URL opens in this same WebView rather than in an outside browser.
                if (!super.shouldOverrideUrlLoading(view, url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of proceeding, so the page stays
                // unloaded.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bmp) {
                super.onPageStarted(webView, url, bmp);
                showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    hideProgress();
                    if (TextUtils.isEmpty(view.getTitle()) || view.getTitle().startsWith("http") || view.getTitle().contains(".com")) {
                        setTextTitle("");
                        return;
                    }
                    setTextTitle(view.getTitle());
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
                    // Progress below 50 shows a shadowless indicator and 50 or more hides it, so
                    // 30 shows it and 60 hides it even before onPageFinished.
                    if (newProgress < 50) {
                        showProgressWithoutShadow();
                    } else {
                        hideProgress();
                    }
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http") && !view.getTitle().contains(".com")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**===========================web view end =============================================**/
    }

    /**
     * 链接特殊处理
     */
    private String resolveUrl(String url) {
        // Null or empty input comes back unchanged; the first configured host found anywhere in
        // the URL triggers one rebuild with no extra parameters and stops the loop, and a URL
        // matching no host is returned as it was.
        if (!TextUtils.isEmpty(url)) {
            String[] hosts = getResources().getStringArray(R.array.host_array);
            for (String host : Arrays.asList(hosts)) {
                if (url.contains(host)) {
                    url = NetworkManager.getInstance().buildUrl(url, null, null);
                    break;
                }
            }
        }

        return url;
    }

    /**
     * 获取分享图片
     */
    private void requestShareInfo() {
        // On success imageUrl and pageUrl are both replaced before loadShareImage(2) starts, so
        // the image, the copied link and the shared link come from one response; on failure the
        // response text is shown as a toast.
        NetworkManager.getInstance().get(ApiUrls.API_1_DISTRIBUTE_SHARE, BaseImageUrl.class, new
                NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object res) {
                        if (success) {
                            BaseImageUrl resultBean = (BaseImageUrl) res;
                            imageUrl = resultBean.getImg();
                            pageUrl = resultBean.getUrl();
                            loadShareImage(2);
                        } else {
                            showToast(res.toString());
                        }
                    }
                });
    }

    /**
     * 获取分享图片bitmap
     */
    private void loadShareImage(int type) {
        showProgress();
        // Only type 1 keeps the share cache folder; any other type deletes it before the new image
        // is saved.
        if (type != 1) {
            clearShareCache();
        }
        // The download uses imageUrl as read at this point; the bitmap, which may be null, is
        // posted with the type as msg.what so ShareHandler picks the save-only or the share path.
        ThreadPoolManager.getInstance().getPrimaryPool().execute(new ParameterizedTask(imageUrl,
                new ParameterizedFunction<String>() {
                    @Override
                    public void accept(String url) {
                        Message msg = new Message();
                        Bitmap bitmap = BitmapUtils.loadNetworkBitmap(url, getApplicationContext());
                        msg.what = type;
                        msg.obj = bitmap;
                        shareHandler.sendMessage(msg);
                    }
                }));
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity alive;
     * if it has been collected, the message is dropped.
     */
    private static class ShareHandler extends Handler {
        WeakReference<XSJIncomeActitiy> activityRef;

        public ShareHandler(XSJIncomeActitiy activity) {
            activityRef = new WeakReference<XSJIncomeActitiy>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final XSJIncomeActitiy activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.hideProgress();
            switch (msg.what) {
                // Type 1 saves the bitmap under a "banner" directory and reports success; a null
                // bitmap skips both the save and the toast.
                case 1: {
                    if (msg.obj == null) {
                        break;
                    }
                    File file = BitmapUtils.saveBitmapToDirectory((Bitmap) msg.obj, "banner");
                    Uri uri = Uri.fromFile(file);
                    activity.showToast("图片保存成功");
                }
                break;
                case 2: {
                    File file = BitmapUtils.saveShareImage((Bitmap) msg.obj,1);
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ContentResolver contentResolver = activity.getContentResolver();
                        try {
                            // The entry is named after the current time plus ".jpg"; if the insert
                            // throws, the share is abandoned with a toast, and neither the link
                            // copy nor the chooser happens.
                            String url = MediaStore.Images.Media.insertImage(contentResolver, file.getAbsolutePath(), System.currentTimeMillis() + ".jpg", null);
                            uri = Uri.parse(url);
                        } catch (Exception e) {
                            activity.hideProgress();
                            activity.showToast("分享失败");
                            return;
                        }
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    // The link is copied before the chooser opens, so the user can paste pageUrl
                    // next to the shared image.
                    activity.copyLink();
                    activity.shareImage(uri);
                }
                break;
            }
            activity.hideProgress();
        }
    }

    /**
     * 分享图片
     */
    private void shareImage(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // pageUrl also rides along under the "Kdescription" key for targets that read it.
        intent.putExtra("Kdescription", pageUrl);
        startActivity(Intent.createChooser(intent, "推广二维码"));
    }

    /**
     * 清除分享缓存
     */
    private void clearShareCache() {
        // Deletes the whole "com.belrilin.share" folder at the root of external storage, not only
        // the last image.
        File dcim = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
        // An absent folder, such as on first use, is left alone.
        if (dcim.exists()) {
            BitmapUtils.deleteRecursively(dcim);
        }
    }

    /**
     * 复制链接到粘贴板
     */
    private void copyLink() {
        TradeUtils.copyToClipboardWithMessage(this, pageUrl, "已复制链接到粘贴板");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        if (shareHandler != null) {
            // A null token drops every pending message, so a queued save or share does not run
            // after the screen closes.
            shareHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }
}
