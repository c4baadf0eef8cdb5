/*
 * Shows a payment result screen. It counts down a wait time taken from the launching intent, then
 * asks the server for the order's result and rebuilds the icon, texts and two buttons from the
 * reply. The countdown starts in onCreate only after the views are bound, and its onFinish fires
 * the single network query. The reply sets phoneMode, which the two click listeners read when
 * tapped to choose between fixed routes and links from the reply. onDestroy unbinds the views and
 * cancels the timer, so no later tick or query touches cleared views.
 */
package com.velvovan.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvovan.bean.PayResultBean;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_show_order)
    TextView tvShowOrder;
    /**
     * Handle returned by ButterKnife.bind in onCreate; unbinding it sets the four view fields to
     * null, so later callbacks must not reach them.
     */
    Unbinder unbinder;

    /**
     * Created in startCountdown and kept so onDestroy can cancel it before onFinish starts a query
     * for a closed screen.
     */
    private CountDownTimer countDown;

    /**
     * Seconds to wait before querying, read from the intent with a default of 3.
     */
    int waitTime;
    String totalPrice;
    String title;
    String orderNo;
    String payNote;
    /**
     * True when the reply's isPhone is exactly 1. Both click listeners read it at tap time, not
     * when they are created.
     */
    private boolean phoneMode;

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_pay_result;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding must come before startCountdown, which uses ivResult and the other views right
        // away.
        unbinder = ButterKnife.bind(this);

        // With no intent no countdown starts, so the result is never queried.
        if (getIntent() != null) {
            waitTime = getIntent().getIntExtra("waitTime", 3);
            orderNo = getIntent().getStringExtra("orderNo");
            totalPrice = getIntent().getStringExtra("totalPrice");
            startCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancelling stops later onTick and onFinish calls; without it onFinish could call
        // queryPayResult after the views were nulled.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }


    private void startCountdown() {
        setTextTitle("支付确认中");
        ivResult.setImageResource(R.drawable.ic_win_result_right);
        // The total is waitTime seconds in milliseconds, ticking once a second; with the default
        // of 3 this is 3000 ms.
        countDown = new CountDownTimer(waitTime * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2999 ms left shows as 2s.
                tvDesc.setText("支付结果确认中，请耐心等待 " + millisUntilFinished / 1000 + "s");
                // The lower button stays hidden while waiting; onFinish shows it again.
                tvShowOrder.setVisibility(View.INVISIBLE);
            }

            public void onFinish() {
                setTextTitle("支付成功");
                tvShowOrder.setVisibility(View.VISIBLE);
                queryPayResult();
            }
        };
        countDown.start();
    }

    private void queryPayResult() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ORDER_PAYRESULT, PayResultBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object info) {
                // Once the activity is destroyed all work is skipped, including hideProgress,
                // because the bound views may already be null.
                if (!mIsDestroy) {
                    if (success) {
                        PayResultBean bean = (PayResultBean) info;
                        // Only an isSuccess of exactly 1 counts as paid; any other value takes the
                        // failure branch.
                        boolean mPayResult = bean.getIsSuccess() == 1;
                        if (mPayResult) {//支付成功
                            tvDesc.setText("支付¥" + bean.getTitle());
                        } else {//支付失败
                            tvDesc.setVisibility(View.GONE);
                            setTextTitle("支付失败");
                            ivResult.setImageResource(R.drawable.ic_win_result_fail);
                        }
                        tvShowOrder.setVisibility(View.VISIBLE);
                        phoneMode = bean.getIsPhone() == 1;
                        // In phone mode both button texts are fixed. Otherwise each button uses
                        // the name from the reply and falls back to a fixed text when that name is
                        // null or empty.
                        if (phoneMode) {
                            tvBtn.setText("查看我的佣金");
                            tvShowOrder.setText("立即打电话");
                        } else {
                            if (!TextUtils.isEmpty(bean.getTopBtnName())) {
                                tvBtn.setText(bean.getTopBtnName());
                            } else {
                                tvBtn.setText("去大牌秒杀首页逛逛");
                            }

                            if (!TextUtils.isEmpty(bean.getBelowBtnName())) {
                                tvShowOrder.setText(bean.getBelowBtnName());
                            } else {
                                tvShowOrder.setText("查看订单详情");
                            }
                        }

                        // The listener keeps this reply's bean, so its links come from the
                        // response that set it. With no top link it opens the index route with
                        // position 2 in a bundle.
                        tvBtn.setOnClickListener(v -> {
                            if (phoneMode) {
                                UIHelper.routeAny(getBaseContext(), "xsj://action_mine");
                            } else {
                                if (!TextUtils.isEmpty(bean.getTopBtnLink())) {
                                    UIHelper.routeAny(getBaseContext(), bean.getTopBtnLink());
                                } else {
                                    Bundle b = new Bundle();
                                    b.putInt("position", 2);
                                    UIHelper.routeWithBundle(getBaseContext(), "xsj://index", b);
                                }
                            }
                        });
                        // Every path of the lower button ends the activity after routing. With no
                        // lower link it opens the order list at index 0.
                        tvShowOrder.setOnClickListener(v -> {
                            if (phoneMode) {
                                UIHelper.routeAny(getBaseContext(), "xsj://app/phone/call");
                            } else {
                                if (!TextUtils.isEmpty(bean.getBelowBtnLink())) {
                                    UIHelper.routeAny(getBaseContext(), bean.getBelowBtnLink());
                                } else {
                                    UIHelper.openSqbOrderListAt(getBaseContext(), 0);
                                }
                            }
                            finish();
                        });

                    } else {
                        // On failure the reply's text is shown as a toast, and the views keep
                        // their waiting state.
                        showToast(info.toString());
                    }
                    // Runs after success and failure alike, matching the showProgress at the start
                    // of the query.
                    hideProgress();
                }
            }
        }, new ParamPair("orderNo", orderNo));
    }
}
