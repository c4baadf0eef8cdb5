/*
 * Shows a web page in a TBS bridge web view and turns item pages into coupon actions. On create it
 * opens the Alibaba login screen when there is no logged-in session. The custom WebViewClient
 * drives everything. A link whose extracted item key is non-empty is not loaded; it goes to the
 * coupon search API, whose answer loads it, opens it through TradeUtils or routes to an in-app
 * link. Each finished page with a key sends a second search, and its response type fills the
 * bottom menu. The two requests share the requesting flag, and successful callbacks return early
 * once mIsDestroy is set.
 */
package com.lorridor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.belrilin.modules.coupon.presenter.SearchCouponPresenter;
import com.belrilin.utils.TradeUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.lorridor.R;
import com.lorridor.bean.ItemInfo;
import com.lorridor.bean.TmItemBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

import java.util.Map;

import javax.inject.Inject;

public class TmWebViewActivity extends BaseTbsWebViewActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_copy_tkl)
    LinearLayout llCopyTkl;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.ll_jump_buy)
    LinearLayout llJumpBuy;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.rl_bottom_menu)
    RelativeLayout rlBottomMenu;
    @BindView(R.id.tv_fee_rmb)
    TextView tvFeeRmb;
    @BindView(R.id.tv_share_fee)
    TextView tvShareFee;
    @BindView(R.id.tv_copy_tkl)
    TextView tvCopyTkl;

    /**
     * Response types of the coupon search, read through TmItemBean.getType(). renderBottomMenu
     * switches on all five, and requestItemAndOpen treats MODE_NO_JOIN like a missing item and
     * loads the page directly.
     */
    private static final int MODE_INVALID = -1;
    private static final int MODE_SEARCH = 0;
    private static final int MODE_COUPON_ONE = 1;
    private static final int MODE_COUPON_TWO = 2;
    private static final int MODE_NO_JOIN = 3;

    private Unbinder unbinder;

    /**
     * Item key of the current page as taken from its url, or empty. onPageStarted clears it, so
     * the next onPageFinished with a key always searches again, and the copy-link listener reads
     * it at click time.
     */
    private String tkl;
    /**
     * Guard shared by applyNavigationStyle and requestItemAndOpen. While one request is pending, a
     * call to either returns at once and does nothing, so a tapped item link is dropped if a menu
     * search is in flight.
     */
    private boolean requesting;
    private Map<String, String> params;

    @Inject
    SearchCouponPresenter couponPresenter;

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tm_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // A missing session or a logged-out state opens the login screen. Success only shows a
        // toast and failure is ignored, so the page keeps loading either way.
        if (AlibcLogin.getInstance().getSession() == null || !AlibcLogin.getInstance().isLogin()) {
            //调用login页面
            showImageLongClickMenu();
        }
        setPageId("1101");

    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Opens the Alibaba login UI through AlibcLogin.showLogin; the callback runs once the user
     * finishes there.
     */
    private void showImageLongClickMenu() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {

            @Override
            public void onSuccess(String userId, String nick) {
                showToast(getString(R.string.taobao_auth_success));
            }

            @Override
            public void onFailure(int code, String msg) {
                //否则，此次登录失败

            }
        });
    }

    private void updateTkl(String url, String tkl) {
        AppLog.logTrace("over", tkl + "--" + url);
        // An empty key means the page is not an item, so the menu is hidden and no request is
        // made.
        if (TextUtils.isEmpty(tkl)) {
            this.tkl = "";
            //可以选择清空隐藏该控件
            hideBottomMenu();
        } else {
            // Only a changed key starts a search, so repeated finish events for one page do not
            // query again: keys A then A send one request, A then B send two. The search uses
            // currentUrl rather than the url passed in, and it is skipped after destroy.
            if (TextUtils.isEmpty(this.tkl) || !this.tkl.equals(tkl)) {
                this.tkl = tkl;
                if (!mIsDestroy) {
                    applyNavigationStyle(currentUrl);
                }
            }
        }
    }

    private void renderBottomMenu(int type, ItemInfo itemInfo) {
        // The container is shown before the switch. Even MODE_INVALID, or a coupon type without
        // itemInfo, leaves it visible with whatever its child views last held.
        rlBottomMenu.setVisibility(View.VISIBLE);
        switch (type) {
            case MODE_INVALID:
                break;
            case MODE_SEARCH:
                tvSearch.setVisibility(View.VISIBLE);
                llCoupon.setVisibility(View.GONE);
                tvSearch.setText(getString(R.string.search_fee_coupon));
                tvSearch.setEnabled(true);
                // Tapping runs the coupon search again for the current page, which renders this
                // menu again for the new type.
                tvSearch.setOnClickListener(v -> applyNavigationStyle(currentUrl));
                tvSearch.setBackground(getResources().getDrawable(R.drawable.tm_search_coupon_bom));
                break;
            case MODE_COUPON_ONE:
            case MODE_COUPON_TWO:
                if (itemInfo == null) {
                    break;
                }
                // Only the exact strings "0" and "0.0" count as zero; any other value, such as
                // "5", is put into the format's placeholder.
                if (TextUtils.isEmpty(itemInfo.getAmount()) || itemInfo.getAmount().equals("0") || itemInfo.getAmount().equals("0.0")) {
                    tvFee.setText(getString(R.string.get_coupon_to_buy));
                } else {
                    tvFee.setText(String.format(getString(R.string.get_coupon_to_buy_with_num), itemInfo.getAmount()));
                }

                // The same zero test applies to the share fee. With no fee, the fee views hide and
                // the share label uses its shorter text; otherwise the fee string is shown as
                // received.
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
                // This listener reads the field tkl when clicked, not when it is set, so it uses
                // the key of whichever page is loaded at that moment; llShare instead copies the
                // tkl carried in itemInfo.
                llCopyTkl.setOnClickListener(v -> {
                    UIHelper.openGoodsDetailApi(this, tkl, itemInfo.getActivityId(), ApiUrls.API_1_INDEX_GETSHAREINFONEW);
                });
                llShare.setOnClickListener(v -> copyContents(itemInfo.getTkl()));

                // An empty link clears llJumpBuy's earlier listener.
                if (!TextUtils.isEmpty(itemInfo.getLink())) {
                    llJumpBuy.setOnClickListener(v -> {
                        UIHelper.jumpToZone(itemInfo.getLink(),this);
                    });
                } else {
                    llJumpBuy.setOnClickListener(null);
                }
                break;
            // This reuses the search button but disables it and sets no listener. A listener left
            // over from MODE_SEARCH stays attached but cannot fire while the button is disabled.
            case MODE_NO_JOIN:
                tvSearch.setVisibility(View.VISIBLE);
                llCoupon.setVisibility(View.GONE);
                tvSearch.setText(getString(R.string.no_join_share_plane));
                tvSearch.setEnabled(false);
                tvSearch.setBackground(getResources().getDrawable(R.drawable.tm_search_no_coupon_bom));
                break;
        }
    }


    private void applyNavigationStyle(String url) {
        // Returns silently while any request is pending; see requesting.
        if (requesting) {
            return;
        }
        requesting = true;
        showProgress();
        // The page url goes in the search parameter, and the response's type and itemInfo decide
        // the menu layout.
        NetworkManager.getInstance().get(ApiUrls.API_1_SEARCH_SEARCHCOUPON, TmItemBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                if (success) {
                    // After destroy the bound views may already be null, so the callback returns
                    // before touching them.
                    if (mIsDestroy) {
                        return;
                    }
                    TmItemBean tmItemBean = (TmItemBean) result;
                    if (tmItemBean != null) {
                        renderBottomMenu(tmItemBean.getType(), tmItemBean.getItemInfo());
                    }
                } else {
                    // On failure, result is turned into the message shown.
                    showToast(result.toString());
                }
                // Cleared only after the response is handled, which lets the next search or item
                // open proceed.
                requesting = false;
                hideProgress();
            }
        }, new ParamPair("search", url));

    }

    private void hideBottomMenu() {
        // The null check covers calls after unbind, when the bound fields are null. tvStatus is
        // hidden here and not shown again anywhere in this class.
        if (rlBottomMenu != null) {
            rlBottomMenu.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        }
    }

    private String applyForceRefresh(String url) {
        // Callers read an empty result as meaning the page is not an item. A non-empty one drives
        // both link interception and updateTkl.
        return UrlUtils.extractItemKey(url);
    }

    @Override
    protected boolean isJumpAli() {
        return false;
    }

    /**
     * Decides where an intercepted item link goes, using the same coupon search as the bottom menu
     * but with the link itself as the query.
     */
    private void requestItemAndOpen(String outUrl) {
        if (requesting) {
            return;
        }
        requesting = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_1_SEARCH_SEARCHCOUPON, TmItemBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                if (success) {
                    if (mIsDestroy) {
                        return;
                    }
                    TmItemBean tmItemBean = (TmItemBean) result;
                    // A null body, MODE_NO_JOIN, a missing itemInfo or an empty item id each fall
                    // back to loading the link in this web view, so a successful response still
                    // shows the page.
                    if (tmItemBean == null || tmItemBean.getType() == MODE_NO_JOIN || tmItemBean.getItemInfo() == null || TextUtils.isEmpty(tmItemBean.getItemInfo().getItemId())) {
                        //直接加载
                        webView.loadUrl(outUrl);
                    } else {
                        ItemInfo itemInfo = tmItemBean.getItemInfo();
                        //百川打开
                        if (itemInfo.getIsJumpBaichuan() == 1) {
                            TradeUtils.openCouponItem(TmWebViewActivity.this, itemInfo.getItemId(), itemInfo.getActivityId());
                        } else {//应用内打开
                            String deepLinkUrl = "xsj://item_detail?itemId=" + tmItemBean.getItemInfo().getItemId() + "&activityId=" + tmItemBean.getItemInfo().getActivityId() + "&isSuper=1";
                            if (!TextUtils.isEmpty(tmItemBean.getItemInfo().getOpsRequestMisc())) {
                                deepLinkUrl = deepLinkUrl + "&ops_request_misc=" + tmItemBean.getItemInfo().getOpsRequestMisc();
                            }
                            UIHelper.routeAny(getBaseContext(), deepLinkUrl);
                        }
                    }
                } else {
                    showToast(result.toString());
                }
                requesting = false;
                hideProgress();
            }
        }, new ParamPair("search", outUrl));
    }

    @Override
    protected void initWebViewClient() {
        webView.setWebViewClient(new com.github.lzyzsds.tbsjsbridges.BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String outUrl) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + outUrl);
                // Both http and https links match this prefix; other schemes leave currentUrl
                // unchanged.
                if (outUrl.startsWith("http")) {
                    currentUrl = outUrl;
                }
                // Returning true stops the web view from loading the link itself. Only item links
                // are claimed, and requestItemAndOpen decides where they go.
                boolean ret = false;
                if (!TextUtils.isEmpty(applyForceRefresh(outUrl))) {
                    ret = true;
                    requestItemAndOpen(outUrl);
                }
                return ret;
            }


            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load rather than continuing it.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
                AppLog.logTrace(getTag(), "onPageStarted outUrl:" + url);
                // A new page starts with no menu and with tkl cleared, so its own onPageFinished
                // decides the menu again.
                hideBottomMenu();
                tkl = "";
                // The spinner shows only when this start reloads the url already stored as
                // currentUrl.
                if (!TextUtils.isEmpty(currentUrl) && currentUrl.equals(url)) {
                    showProgress();
                }
                // currentUrl becomes the url returned by addSystemParams, and the super call
                // receives that same changed url.
                String uas = addSystemParams(url);
                currentUrl = uas;
                super.onPageStarted(view, uas, favicon);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String outUrl) {
                // Errors in menu or title handling are logged instead of escaping the web view
                // callback.
                try {
                    AppLog.logTrace(getTag(), "onPageFinished outUrl:" + outUrl);
                    super.onPageFinished(view, outUrl);

                    // Passes this page's item key to updateTkl, which either hides the menu or
                    // starts a coupon search.
                    updateTkl(outUrl, applyForceRefresh(outUrl));
                    // A blank title, or one that starts like a url, sets an empty title text
                    // instead.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                        setTextTitle(view.getTitle());
                    } else {
                        setTextTitle("");
                    }
                } catch (Exception e) {
                    AppLog.logException(e);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views. The null check covers a destroy that comes before bind
        // ran, and the binding throws if it is unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
