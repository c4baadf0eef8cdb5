/*
 * Shows a role-application web page and lets the user submit or check an application for their
 * agent level. onCreate resolves two page URLs against the configured hosts and installs the web
 * view handlers. It then asks the apply-result endpoint whether the user has applied and loads
 * either the detail page or the apply page. Tapping llTui queries the same endpoint again, and
 * handleApplyResult routes to the index or a result screen, or shows a toast. Both requests first
 * set the shared roleType from the agent level; handleApplyResult later compares the response
 * against it.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.XsjApplyResp;
import com.lorridor.ui.utils.X5WebView;
import com.lorridor.utils.UIHelper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TuanAppayActivity extends BaseActivity {
    @BindView(R.id.web_view)
    X5WebView webView;
    @BindView(R.id.ll_tui)
    LinearLayout llTui;
    @BindView(R.id.tv_not_agent)
    TextView tvNoAgent;
    /**
     * Starts as a UIHelper constant and is replaced by resolveUrl in onCreate before any page is
     * loaded; applyUrl follows the same rule.
     */
    private String viewDetailUrl;
    private String applyUrl;
    private boolean agentFlag = false;
    private String groupRoleName = "";
    /**
     * Value sent as the "type" parameter. Each request method sets it to "1" or "2", and
     * handleApplyResult reads it, so it holds the value from the most recent request.
     */
    private String roleType = "";
    private String pendingAgentName;
    private boolean pendingFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds webView, llTui and tvNoAgent, which every later step in onCreate uses, so it must
        // come before them.
        ButterKnife.bind(this);
        viewDetailUrl = UIHelper.TUAN_URL;
        applyUrl = UIHelper.REGIMENTAL_URL;

        groupRoleName = "团长";
        // Tapping the toolbar title reloads whatever page the web view currently shows.
        getTitleView().setOnClickListener(v -> webView.reload());
        tvNoAgent.setText("立即申请成为"+groupRoleName);

        // Both URLs are rebuilt before setupWebView and loadApplyPage, so any load already uses
        // the resolved form.
        viewDetailUrl = resolveUrl(viewDetailUrl);
        applyUrl = resolveUrl(applyUrl);

        setupWebView();
        loadApplyPage();
        llTui.setOnClickListener(v -> submitApply());
    }

    @Override
    protected void initReqAction() {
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
        return R.layout.activity_tuan_apply;
    }

    /**
     * Chooses the page from the server's hasApply flag. A value of 1 loads viewDetailUrl and
     * changes the button text; any other value loads applyUrl. Agent level 3 sends type "1" and
     * level 5 sends "2". Any other level returns early, so no request is made and no page is
     * loaded.
     */
    private void loadApplyPage() {
        if (XsjApp.getInstance().getAgentLevel() == 3) {//团长
            roleType = "1";
        } else if (XsjApp.getInstance().getAgentLevel() == 5) {//军长
            roleType = "2";
        }else {
            return;
        }

        ParamPair[] paramPairs = new ParamPair[]{new ParamPair("type", roleType)};
        NetworkManager.getInstance().get(ApiUrls.API_1_DISTRIBUTE_APPLYRESULT, XsjApplyResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                if (isSuccess) {
                    XsjApplyResp resp = (XsjApplyResp) obj;
                    if (resp.getHasApply() == 1) {//判断是否申请过
                        webView.loadUrl(viewDetailUrl);
                        tvNoAgent.setText("立即查看详情");
                    } else {
                        webView.loadUrl(applyUrl);
                    }
                } else {
                    // On failure obj's text is shown as a toast and the web view is left as it
                    // was.
                    showToast(obj.toString());
                }
            }
        }, paramPairs);
    }

    /**
     * Queries the same apply-result endpoint as loadApplyPage rather than posting an application.
     * What happens next is decided by handleApplyResult. The level check and early return match
     * loadApplyPage.
     */
    private void submitApply() {
        if (XsjApp.getInstance().getAgentLevel() == 3) {//团长
            roleType = "1";
        } else if (XsjApp.getInstance().getAgentLevel() == 5) {//军长
            roleType = "2";
        }else {
            return;
        }

        ParamPair[] paramPairs = new ParamPair[]{new ParamPair("type", roleType)};
        NetworkManager.getInstance().get(ApiUrls.API_1_DISTRIBUTE_APPLYRESULT, XsjApplyResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                if (isSuccess) {
                    XsjApplyResp resp = (XsjApplyResp) obj;
                    handleApplyResult(resp);
                } else {
                    showToast(obj.toString());
                }
            }
        }, paramPairs);
    }

    /**
     * Decision order: first, if groupRole equals roleType, the role is already held. For example,
     * roleType "1" with groupRole 1 shows a toast and routes to the index. Otherwise, hasApply 0
     * with status true opens the result screen without a status, and status false shows a toast.
     * With an earlier application, appStatus 0 or 2 routes with that status; any other appStatus
     * does nothing.
     */
    private void handleApplyResult(XsjApplyResp resp) {
        if (resp == null)
            return;
        // Concatenating with "" turns the numeric role into text so it can match "1" or "2".
        if (roleType.equals("" + resp.getGroupRole())){//身份已升级
            if (roleType.equals("1")){
               showToast("你已经成为团长");
            }
            if (roleType.equals("2")){
               showToast("你已经成为军长");
            }
            UIHelper.routeAny(getBaseContext(), "xsj://index");
        }else {
            if (resp.getHasApply() == 0){//未申请过
                if (resp.isStatus()) {
                    // No status parameter is passed, so TuanResultActivity takes its branch that
                    // submits the application itself.
                    UIHelper.routeAny(getBaseContext(), "xsj://tuan_result");
                }else {
                    showToast("您还不满足条件");
                }
            }else {
                if (resp.getAppStatus() == 0) {//待审核
                    UIHelper.routeAny(getBaseContext(), "xsj://tuan_result?status=0");
                }else if (resp.getAppStatus() == 2){//拒绝
                    UIHelper.routeAny(getBaseContext(), "xsj://tuan_result?status=2");
                }
            }
        }
    }

    /**
     * Installs three handlers. Downloads go to an external viewer, link navigation stays inside
     * this web view, and page start, finish and progress drive the progress indicator and the
     * toolbar title.
     */
    private void setupWebView() {
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download URL is opened with ACTION_VIEW. If starting the activity throws,
                // the exception is caught and printed and the page stays open.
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
            public boolean shouldOverrideUrlLoading(WebView view, String reqUrl) {
                // If the base client does not claim the URL, it is loaded in this same web view.
                // Returning true in both cases means the web view never handles the navigation on
                // its own.
                if (!super.shouldOverrideUrlLoading(view, reqUrl)) {
                    view.loadUrl(reqUrl);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Progress is shown on each page start. It is hidden again on finish, or earlier
                // once progress reaches 50.
                showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    hideProgress();
                    super.onPageFinished(view, url);
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http") && !view.getTitle().contains(".com")) {
                        setTextTitle(view.getTitle());
                    } else {
                        setTextTitle("");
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
                    // Below 50 the indicator is shown without shadow; at 50 or above it is hidden,
                    // so it can disappear before onPageFinished.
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
    }

    // Only URLs on one of the configured hosts are rebuilt by the network layer
    private String resolveUrl(String url) {
        // Null or empty input is returned unchanged. The first host found as a substring triggers
        // one rebuild through buildUrl with null extra arguments and ends the loop. A URL that
        // matches no host is returned as is.
        if (!TextUtils.isEmpty(url)) {
            List<String> hosts = Arrays.asList(getResources().getStringArray(R.array.host_array));
            Iterator<String> iter = hosts.iterator();
            while (iter.hasNext()) {
                if (url.contains(iter.next())) {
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
        // Destroys the web view together with the activity so its page and resources are released.
        webView.destroy();
    }

}
