/*
 * Shows an item page in an X5 web view and runs the coupon-spending flow around it. onCreate and
 * onNewIntent take url and activityId from intent extras, let non-empty URI parameters override
 * them, pass url through resolveUrl and load it. The win button asks the share endpoint for a
 * count: zero or less opens the share page, otherwise the count feeds a bottom dialog whose chosen
 * number applyWin sends to the confirm endpoint. Every resume reloads the remaining count through
 * loadWinIndex, which also refreshes the dialog label once a dialog exists. Network callbacks
 * return early once mIsDestroy is set.
 */
package com.lorridor.activity.win;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.ShareWInBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.listener.OnWechatListener;
import com.lorridor.network.bean.ApplyResultResp;
import com.lorridor.network.bean.WinIndexResp;
import com.lorridor.ui.utils.X5WebView;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.Arrays;
import java.util.List;

public class WinItemDetailActivity extends BaseActivity implements OnWechatListener {

    @BindView(R.id.web_view)
    X5WebView webView;

    /**
     * Page to load, taken from extras or URI parameters and rewritten by resolveUrl before each
     * load.
     */
    private String url;
    /**
     * Held as a string: an int extra becomes text (absent gives "0"), while a URI parameter is
     * copied as given; sent as the activityId parameter of the share and confirm requests.
     */
    private String activityId;
    private Unbinder unbinder;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_win)
    TextView tvWin;
    @BindView(R.id.tv_share_tip)
    TextView tvShareTip;
    private boolean isResumed;
    private boolean isReady;
    private boolean isPending;
    /**
     * Remaining coupons as last reported by the share response, the index response or a refused
     * apply; copied into dialogCouponCount when a dialog opens.
     */
    private int couponCount = 0;
    /**
     * Label of the most recent coupon dialog; null until the first dialog is built, so
     * loadWinIndex updates it only after that.
     */
    TextView tvCanCashNum;
    private Dialog couponDialog;
    /**
     * Upper limit of the dialog stepper, read on every add click, so a loadWinIndex reply while
     * the dialog is open moves the limit.
     */
    private int dialogCouponCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_windetail_webview;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        setTextTitle("商品详情");

        // Extras are read only when a url extra exists; with a url but no activityId extra,
        // activityId becomes "0".
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
            activityId = getIntent().getIntExtra("activityId", 0) + "";
        }

        // Each URI parameter overrides its extra only when non-empty, so a deep link can replace
        // url and activityId independently.
        if (mUriParams != null) {
            if (!TextUtils.isEmpty(mUriParams.get("url"))) {
                url = mUriParams.get("url");
            }
            if (!TextUtils.isEmpty(mUriParams.get("activityId"))) {
                activityId = mUriParams.get("activityId");
            }
        }

        // Runs before loadUrl so the common request parameters are already on the first request to
        // an own host.
        url = resolveUrl(url);

        // Clients are installed before the first load so that page's link clicks and progress
        // already pass through them.
        setupWebView();
        webView.loadUrl(url);

        tvShareTip.setOnClickListener(v -> shareWin());
        tvShare.setOnClickListener(v -> shareWin());
        tvWin.setOnClickListener(v -> checkWinCount());
    }

    /**
     * Asks the share endpoint for this activity's coupon count. A count of 0 or less calls
     * openShare(true) instead of a dialog; a positive count is stored and the picker opens. A
     * failure shows the response object's text.
     */
    private void checkWinCount() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_GOTOSHARE, ShareWInBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object object) {
                // Returns before hideProgress as well, so nothing touches views of a destroyed
                // activity.
                if (mIsDestroy) {
                    return;
                }
                if (success) {
                    ShareWInBean shareDataBean = (ShareWInBean) object;
                    if (shareDataBean.getCount() <= 0) {
                        openShare(true);
                    } else {
                        couponCount = shareDataBean.getCount();
                        showCouponDialog();
                    }
                } else {
                    showToast(object.toString());
                }
                hideProgress();
            }
        }, new ParamPair("activityId", activityId));
    }

    @Override
    protected boolean topGray() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed before unbind, because unbind nulls webView and the null check would then skip
        // destroy.
        if (webView != null) {
            webView.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void shareWin() {
        openShare(false);
    }

    /**
     * Extras are taken only with a non-empty url extra, and setIntent keeps getIntent in step; the
     * web view configured in onCreate just loads the new page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("url"))) {
            setIntent(intent);
            url = intent.getStringExtra("url");
            activityId = intent.getIntExtra("activityId", 0) + "";
        }

        if (mUriParams != null) {
            if (!TextUtils.isEmpty(mUriParams.get("url"))) {
                url = mUriParams.get("url");
            }
            if (!TextUtils.isEmpty(mUriParams.get("activityId"))) {
                activityId = mUriParams.get("activityId");
            }
        }

        url = resolveUrl(url);
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Refreshes the remaining coupon count on every resume, including returns from the share
        // page.
        loadWinIndex();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * 报名申请抽奖券
     */
    private void applyWin(int count, String activityId) {
        // count comes from the dialog and is at least 1; the activityId parameter, not the field,
        // goes into the request. A success goes to handleApplyResult, a failure shows the response
        // text.
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_CONFIRMTREASURE, ApplyResultResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object object) {
                if (mIsDestroy) {
                    return;
                }
                if (success) {
                    ApplyResultResp resp = (ApplyResultResp) object;
                    handleApplyResult(resp);
                } else {
                    showToast(object.toString());
                }
                hideProgress();
            }
        }, new ParamPair("activityId", activityId), new ParamPair("treasureCount", count + ""));
    }

    /**
     * Builds a new bottom dialog on each call with a stepper starting at 1. Add raises the number
     * up to dialogCouponCount and greys itself at the cap, reduce lowers it to 0 and greys itself
     * there, and each restores the other's colour. With 3 coupons: 1 to 2 to 3 greys add; one
     * reduce gives 2 and darkens add again.
     */
    private void showCouponDialog() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialig_win_coupon_num, null);
        dialog.setContentView(dialogView);
        TextView tvAdd = dialogView.findViewById(R.id.tv_add);
        TextView tvReduce = dialogView.findViewById(R.id.tv_reduce);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        // Stored in the field so loadWinIndex can rewrite the available count while this dialog is
        // shown.
        tvCanCashNum = dialogView.findViewById(R.id.tv_can_cash_num);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        TextView tvNum = dialogView.findViewById(R.id.tv_num);
        dialogCouponCount = couponCount;
        tvCanCashNum.setText(String.format(getString(R.string.can_win_coupon_num), dialogCouponCount));
        String numText = "1";
        tvNum.setText(numText);
        if (dialogCouponCount == 0) {
            tvAdd.setTextColor(ContextCompat.getColor(this, R.color.color_DCDCDC));
            tvReduce.setTextColor(ContextCompat.getColor(this, R.color.color_DCDCDC));
        }

        tvAdd.setOnClickListener(v -> {
            String numStr = tvNum.getText().toString();
            // The label itself holds the current value; only the digits written by these listeners
            // ever appear in it.
            int num = Integer.parseInt(numStr);
            if (num < dialogCouponCount) {
                num++;
                tvNum.setText(num + "");
                if (num == dialogCouponCount) {
                    tvAdd.setTextColor(ContextCompat.getColor(this, R.color.color_DCDCDC));
                }
                if (num > 0) {
                    tvReduce.setTextColor(ContextCompat.getColor(this, R.color.color_141414));
                }
            }
        });
        tvReduce.setOnClickListener(v -> {
            String numStr = tvNum.getText().toString();
            int num = Integer.parseInt(numStr);
            if (num > 0) {
                num--;
                tvNum.setText(num + "");
                if (num == 0) {
                    tvReduce.setTextColor(ContextCompat.getColor(this, R.color.color_DCDCDC));
                }
                if (num < dialogCouponCount) {
                    tvAdd.setTextColor(ContextCompat.getColor(this, R.color.color_141414));
                }
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(tvNum.getText().toString())) {
                // Zero is refused with a toast by string comparison, which works since the stepper
                // writes plain digits.
                if (tvNum.getText().toString().equals("0")) {
                    showToast("请选择抽奖券数量");
                } else {
                    // Sends the parsed number and dismisses only on this path; a refused zero
                    // keeps the dialog open.
                    applyWin(Integer.parseInt(tvNum.getText().toString()), this.activityId);
                    dialog.dismiss();
                }
            }
        });
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Read after setContentView, since a view inflated with no parent has no layout params
        // until it is added; the width is set to the full screen width.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }


    /**
     * Reloads the index first so counts refresh whatever the outcome. Status 4 keeps the user here
     * with the returned remaining count and a toast. Any other status routes to the result screen
     * with the activity id, the code count (0 when codes is null or empty) and the whole response,
     * then closes this page.
     */
    private void handleApplyResult(ApplyResultResp resp) {
        loadWinIndex();
        if (resp.getStatus() == 4) {
            couponCount = resp.getRemainCount();
            showToast("抽奖券不足");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("activity_id", activityId);
            if (resp.getCodes() != null && resp.getCodes().size() > 0) {
                bundle.putInt("total_win_code_count", resp.getCodes().size());
            } else {
                bundle.putInt("total_win_code_count", 0);
            }
            bundle.putSerializable("win_apply_resp", resp);
            UIHelper.routeWithBundle(getBaseContext(), "xsj://win_result", bundle);
            scrollToFinishActivity();
        }
    }

    /**
     * Sends no parameters; the remaining count from the reply goes into both couponCount and
     * dialogCouponCount.
     */
    private void loadWinIndex() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_INDEX, WinIndexResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object object) {
                if (mIsDestroy) {
                    return;
                }
                if (success) {
                    WinIndexResp indexResp = (WinIndexResp) object;
                    dialogCouponCount = indexResp.getRemainCoupons();
                    couponCount = indexResp.getRemainCoupons();
                    if (tvCanCashNum != null) {
                        tvCanCashNum.setText(String.format(getString(R.string.can_win_coupon_num), dialogCouponCount));
                    }
                } else {
                    showToast(object.toString());
                }
                hideProgress();
            }
        });
    }

    /**
     * Uses the same endpoint as checkWinCount only for share data. With an image present it sets
     * type 1 for the win path or 2 for the share buttons and opens the share page with the bean
     * under bundle_date; without an image nothing opens and no message appears.
     */
    private void openShare(boolean isWin) {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_GOTOSHARE, ShareWInBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object object) {
                if (mIsDestroy) {
                    return;
                }
                if (success) {
                    ShareWInBean bean = (ShareWInBean) object;
                    if (bean != null && !TextUtils.isEmpty(bean.getImg())) {
                        Bundle bundle = new Bundle();
                        bean.setType(isWin ? 1 : 2);
                        bundle.putSerializable("bundle_date", bean);
                        UIHelper.openWinShare(WinItemDetailActivity.this, bundle);
                    }
                } else {
                    showToast(object.toString());
                }
                hideProgress();
            }
        }, new ParamPair("activityId", activityId));
    }

    private void setupWebView() {
        // Hands the download URL to an ACTION_VIEW intent; an exception from startActivity, such
        // as no matching app, is caught and printed.
        webView.setDownloadListener((s, s1, s2, s3, l) -> {
            Uri uri = Uri.parse(s);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Routes by substring: banner_item links go to app routing tagged from_type
                // banner, bc_coupon links open their url query parameter through ZoneJumpUtils,
                // and others load in this view when super declines. The true return stops the view
                // from also loading the link itself.
                if (url.contains("banner_item")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_type", "banner");
                    UIHelper.routeWithBundle(getApplicationContext(), url, bundle);
                } else if (url.contains("bc_coupon")) {
                    // parUrl is the url query parameter of the link: a link ending ?url=X gives X.
                    String parUrl = url.contains("bc_coupon") ? UrlUtils.parseParams(url).get("url") : url;
                    openCoupon(parUrl);
                } else {
                    if (!super.shouldOverrideUrlLoading(view, url)) {
                        view.loadUrl(url);
                    }
                }

                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Cancelling refuses to load any page whose certificate reports an error.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                try {
                    // Shows a spinner without shadow below 50 percent progress and hides it from
                    // 50 on.
                    if (newProgress < 50) {
                        showProgressWithoutShadow();
                    } else {
                        hideProgress();
                    }
                    if (TextUtils.isEmpty(webView.getTitle()) || webView.getTitle().startsWith("http") || webView.getTitle().contains(".com")) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Only URLs on one of the app's own hosts get the common request parameters added.
    private String resolveUrl(String url) {
        // host_array entries may be full URLs or bare host names. A page host matches on equality
        // or as a subdomain, case ignored: with entry a.b, host x.a.b matches, but xa.b does not,
        // since the suffix must start with a dot.
        if (!TextUtils.isEmpty(url)) {
            boolean contains = false;
            List<String> hostList = Arrays.asList(getResources().getStringArray(R.array.host_array));
            String host = Uri.parse(url).getHost();
            for (String str : hostList) {
                String ownHost = Uri.parse(str).getHost() != null ? Uri.parse(str).getHost() : str;
                if (host != null && (host.equalsIgnoreCase(ownHost) || host.toLowerCase().endsWith("." + ownHost.toLowerCase()))) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                // buildUrl gets null for both extra arguments; its result replaces url.
                url = NetworkManager.getInstance().buildUrl(url, null, null);
            }
        }
        return url;
    }

    private void openCoupon(String url) {
        ZoneJumpUtils.openUrl(this, url);
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BackButtonStyle.DARK;
    }

    /**
     * Share result from OnWechatListener, recorded as a share_win_click event whose result is
     * success or failed.
     */
    @Override
    public void callback(boolean isSuccess) {
        EventTracker.putSingleParam(getBaseContext(), "share_win_click", "result", isSuccess ? "success" : "failed");
    }
}
