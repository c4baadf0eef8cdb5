/*
 * Web view activity for a URL from the route params that watches each loaded page for a tkl value
 * from UrlUtils.parseTkl and shows a coupon and commission bar for it. onCreate binds views,
 * resolves the URL through NetworkManager.buildUrl and loads it after the AlibcLogin check or
 * login prompt, whether the login succeeds or fails. The web client hides the bar when a page
 * starts; when it finishes, handleCouponState queries the coupon endpoint once per new tkl and
 * showCouponStatus renders the reply. Navigation to a URL with a tkl is routed through
 * searchAndOpenItem instead.
 */
package com.lorridor.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.github.lzyzsds.jsbridge.BridgeWebView;
import com.github.lzyzsds.jsbridge.BridgeWebViewClient;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.ItemInfo;
import com.lorridor.bean.TmItemBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

public class TmNormalWebViewActivity extends BaseActivity {
    /**
     * Starts as the "url" route param, is replaced by the resolved URL, then tracks every
     * http-prefixed URL the page navigates to; loadCouponInfo always queries with this value.
     */
    protected String currentUrl;
    @BindView(R.id.web_view)
    BridgeWebView webView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_copy_tkl)
    TextView tvCopyTkl;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_fee_rmb)
    TextView tvFeeRmb;
    @BindView(R.id.tv_share_fee)
    TextView tvShareFee;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.rl_bottom_menu)
    RelativeLayout rlBottomMenu;
    @BindView(R.id.ll_copy_tkl)
    LinearLayout llCopyTkl;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_jump_buy)
    LinearLayout llJumpBuy;

    /**
     * These match the type field of TmItemBean; any other type, including -1, shows the bar with
     * empty status text.
     */
    private static final int STATUS_NONE = -1;
    private static final int STATUS_SEARCH = 0; //查找优惠券
    private static final int STATUS_COUPON = 1; //有优惠券
    private static final int STATUS_NO_COUPON = 2; //无优惠券但有佣金
    private static final int STATUS_NO_FEE = 3; //无优惠券无佣金


    private Unbinder unbinder;

    private WebViewClient webViewClient;

    /**
     * The tkl most recently queried; it is reset to "" on each page start, so reloading the same
     * page queries again.
     */
    private String lastSearchKey;
    /**
     * Shared by searchAndOpenItem and loadCouponInfo; while true, both return at once, so a
     * request arriving during another is dropped, not queued.
     */
    private boolean searching;

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tm_normal_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before anything touches the bound views, including webView in
        // setupWebViewClient.
        unbinder = ButterKnife.bind(this);

        setRightBackground(R.drawable.ic_web_refresh);
        setRightImageOnclick(view -> {
            webView.reload();
        });

        leftTextView.setVisibility(View.GONE);

        leftCloseImage.setImageResource(R.drawable.ic_web_close);
        leftCloseImage.setVisibility(View.VISIBLE);
        // The close button finishes the activity outright, while the back key first steps through
        // web history.
        leftCloseImage.setOnClickListener(view -> finish());

        // Without route params currentUrl stays null, and resolveUrl returns it unchanged.
        if (mUriParams != null) {
            currentUrl = mUriParams.get("url");
        }

        // The client is installed before the first load so that the first page's callbacks are
        // handled.
        setupWebViewClient();
        currentUrl = resolveUrl(currentUrl);

        // Both login callbacks load the same URL, so login only decides whether a prompt appears
        // first, not whether the page loads.
        if (AlibcLogin.getInstance().isLogin() && AlibcLogin.getInstance().getSession() != null) {
            webView.loadUrl(currentUrl);
        } else {
            AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(String userId, String nick) {
                    webView.loadUrl(currentUrl);
                }

                @Override
                public void onFailure(int code, String msg) {
                    webView.loadUrl(currentUrl);
                }
            });
        }
    }

    private void setupWebViewClient() {
        webViewClient = new BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String outUrl) {
                boolean isLoad = false;
                if (outUrl.startsWith("http")) {
                    currentUrl = outUrl;
                }
                String tkl = extractTkl(outUrl);
                if (!TextUtils.isEmpty(tkl)) {
                    isLoad = true;
                    searchAndOpenItem(outUrl);
                }
                return isLoad;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load; no certificate error is let through.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + url);
                // Hides the previous page's bar before the new page loads.
                hideBottomMenu();
                lastSearchKey = "";
                showProgress();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Exceptions are logged so that a failed title or bar update does not escape the
                // WebView callback.
                try {
                    AppLog.logTrace(getTag(), "onPageFinished outUrl:" + url);
                    hideLoading();
                    super.onPageFinished(view, url);

                    // The tkl comes from the finished page's url, but the query itself is sent
                    // with currentUrl.
                    handleCouponState(url, extractTkl(url));

                    // A title starting with "http" is treated as a bare URL and cleared.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                        setTextTitle(view.getTitle());
                    } else {
                        setTextTitle("");
                    }
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
        };

        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void handleCouponState(String url, String tkl) {
        // An empty tkl clears and hides the bar. A new tkl triggers a query. The same tkl changes
        // nothing. Example: lastSearchKey "" and tkl "abc" store "abc" and query. The key is
        // stored even when the query is dropped because another search is running, so that tkl is
        // not retried until the next page start.
        if (TextUtils.isEmpty(tkl)) {
            lastSearchKey = "";
            hideBottomMenu();
        } else if (TextUtils.isEmpty(lastSearchKey) || !lastSearchKey.equals(tkl)) {
            lastSearchKey = tkl;
            loadCouponInfo(currentUrl);
        }
    }

    private void showCouponStatus(int status, ItemInfo itemInfo) {
        // The bar and status line are always made visible; the status text is parsed as HTML so
        // the <b> parts render in bold.
        rlBottomMenu.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.VISIBLE);

        String statusTxt = "";
        switch (status) {
            case STATUS_SEARCH:
                statusTxt = "请点击页面底部<b>「一键搜券查佣金」</b>按钮";
                tvSearch.setVisibility(View.VISIBLE);
                llCoupon.setVisibility(View.GONE);
                tvSearch.setText(getString(R.string.search_fee_coupon));
                tvSearch.setEnabled(true);
                tvSearch.setOnClickListener(view -> loadCouponInfo(currentUrl));
                tvSearch.setBackground(getResources().getDrawable(R.drawable.tm_search_coupon_bom));
                break;
            case STATUS_COUPON:
            case STATUS_NO_COUPON:
                // A null itemInfo leaves the bar visible with empty status text and the buttons as
                // they were.
                if (itemInfo == null) {
                    break;
                }
                if (status == STATUS_NO_COUPON) {
                    statusTxt = getString(R.string.no_coupon_have_fee);
                } else {
                    statusTxt = String.format("优惠券金额：<b>¥%s</b>", itemInfo.getAmount());
                }

                // Only an empty value, "0" or "0.0" counts as zero; "0.00" would show as a
                // numbered label. Example: "5" shows the label with 5.
                if (TextUtils.isEmpty(itemInfo.getAmount()) || itemInfo.getAmount().equals("0") || itemInfo.getAmount().equals("0.0")) {
                    tvFee.setText(getString(R.string.get_coupon_to_buy));
                } else {
                    tvFee.setText(String.format(getString(R.string.get_coupon_to_buy_with_num), itemInfo.getAmount()));
                }

                // A zero fee hides both fee views and uses the plain share label; otherwise the
                // fee is shown.
                if (TextUtils.isEmpty(itemInfo.getFee()) || itemInfo.getFee().equals("0") || itemInfo.getFee().equals("0.0")) {
                    tvFeeRmb.setVisibility(View.GONE);
                    tvShareFee.setVisibility(View.GONE);

                    tvCopyTkl.setText("分享");
                } else {
                    tvFeeRmb.setVisibility(View.VISIBLE);
                    tvShareFee.setVisibility(View.VISIBLE);
                    tvCopyTkl.setText("分享赚");

                    tvShareFee.setText(itemInfo.getFee());
                }

                tvSearch.setVisibility(View.GONE);
                llCoupon.setVisibility(View.VISIBLE);

                // The item page is opened with lastSearchKey, and the share row copies the item's
                // own tkl.
                llCopyTkl.setOnClickListener(view -> UIHelper.openGoodsDetailApi(this, lastSearchKey, itemInfo.getActivityId(), ApiUrls.API_1_INDEX_GETSHAREINFONEW));

                llShare.setOnClickListener(view -> copyContents(itemInfo.getTkl()));

                if (!TextUtils.isEmpty(itemInfo.getLink())) {
                    llJumpBuy.setOnClickListener(view -> UIHelper.jumpToZoneLink(itemInfo.getLink(), this));
                } else {
                    // Clearing the listener keeps an earlier item's link from being reused.
                    llJumpBuy.setOnClickListener(null);
                }

                break;
            case STATUS_NO_FEE:
                statusTxt = getString(R.string.no_fee_no_coupon);

                tvSearch.setVisibility(View.VISIBLE);
                llCoupon.setVisibility(View.GONE);
                tvSearch.setText(getString(R.string.no_join_share_plane));
                // The button is disabled here and given no click listener in this branch.
                tvSearch.setEnabled(false);
                tvSearch.setBackground(getResources().getDrawable(R.drawable.tm_search_no_coupon_bom));
                break;
        }
        tvStatus.setText(Html.fromHtml((statusTxt)));
    }


    // 跳转商品详情页
    private void searchAndOpenItem(String key) {
        if (searching) return;
        searching = true;

        showProgress();

        NetworkManager.getInstance().get(ApiUrls.API_1_SEARCH_SEARCHCOUPON, TmItemBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
                if (success) {
                    // After destroy it returns at once, leaving searching and the progress
                    // indicator as they are.
                    if (mIsDestroy) return;

                    TmItemBean tmItemBean = (TmItemBean) data;
                    if (tmItemBean == null || tmItemBean.getType() == STATUS_NO_FEE || tmItemBean.getItemInfo() == null ||
                            TextUtils.isEmpty(tmItemBean.getItemInfo().getItemId())) {
                        webView.loadUrl(key);
                    } else {
                        ItemInfo itemInfo = tmItemBean.getItemInfo();
                        if (itemInfo.getIsJumpBaichuan() == 1) {
                            TradeUtils.openCouponItem(TmNormalWebViewActivity.this, itemInfo.getItemId(), itemInfo.getActivityId());
                        } else {
                            String url = "xsj://item_detail" + "?itemId=" + tmItemBean.getItemInfo().getItemId() + "&activityId=" +
                                    tmItemBean.getItemInfo().getActivityId() + "&isSuper=1";
                            if (!TextUtils.isEmpty(tmItemBean.getItemInfo().getOpsRequestMisc())) {
                                url = url + "&ops_request_misc=" + tmItemBean.getItemInfo().getOpsRequestMisc();
                            }
                            UIHelper.routeAny(getBaseContext(), url);
                        }
                    }
                } else {
                    showToast(data.toString());
                }
                searching = false;
                hideProgress();
            }
        }, new ParamPair("search", key));
    }

    private void loadCouponInfo(String key) {
        // Uses the same endpoint as searchAndOpenItem but only renders the reply; a null bean
        // leaves the bar as it was.
        if (searching) return;
        searching = true;

        showProgress();

        NetworkManager.getInstance().get(ApiUrls.API_1_SEARCH_SEARCHCOUPON, TmItemBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
                if (success) {
                    if (mIsDestroy) return;

                    TmItemBean tmItemBean = (TmItemBean) data;
                    if (tmItemBean != null) {
                        showCouponStatus(tmItemBean.getType(), tmItemBean.getItemInfo());
                    }
                } else {
                    showToast(data.toString());
                }
                searching = false;
                hideProgress();
            }
        }, new ParamPair("search", key));
    }

    private void hideBottomMenu() {
        // The null check covers callbacks that arrive after onDestroy, since unbinding clears the
        // bound view fields.
        if (rlBottomMenu != null) {
            rlBottomMenu.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        }
    }

    private String extractTkl(String shareUrl) {
        return UrlUtils.parseTkl(shareUrl);
    }

    private String resolveUrl(String source) {
        // Null or empty input is returned unchanged; anything else goes through buildUrl with no
        // extra arguments.
        if (!TextUtils.isEmpty(source)) {
            source = NetworkManager.getInstance().buildUrl(source, null, null);
        }

        return source;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }
}
