/*
 * Charge screen where the user picks a quantity and a payment channel, sees the total, and starts
 * payment through Ping++. onCreate builds a ChargePresenter and requests charge info.
 * showChargeInfo stores the unit price, shows the tip and only then attaches the click listeners,
 * so the buttons have no handlers before that info arrives. Confirm sends quantity, total and
 * channel to the presenter, startPayment passes the charge string to Pingpp.createPayment, and
 * onActivityResult turns the pay_result extra into a toast.
 */
package com.belrilin.modules.yfd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.yfd.contract.ChargeContract;
import com.belrilin.modules.yfd.model.ChargeModel;
import com.belrilin.modules.yfd.presenter.ChargePresenter;
import com.pingplusplus.android.Pingpp;
import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;
import com.lorridor.utils.UIHelper;

public class YfdChargeActivity extends MVPBaseActivity implements ChargeContract.View {

    @BindView(R.id.tv_reduce)
    TextView tvReduce;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.rb_group)
    RadioGroup rbGroup;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_confirm)
    HsButton tvConfirm;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    private ChargeContract.Presenter presenter;

    /**
     * Units ordered. It starts at 1, and the reduce handler never lets it go below 1.
     */
    private int quantity = 1;

    /**
     * Unit price after showChargeInfo divides its int argument by 100, e.g. 250 becomes 2.5.
     */
    private float unitPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("发单充值");
        presenter = new ChargePresenter(new ChargeModel(), this);
        // initReqAction issues this same request again.
        presenter.requestChargeInfo();
    }

    private void bindClickListeners() {
        setTextEnabled(tvReduce, false);
        tvAdd.setOnClickListener(view -> {
            quantity++;
            setTextEnabled(tvReduce, true);
            tvNum.setText(String.valueOf(quantity));
            // Rounds the unit price to whole hundredths as a long, multiplies by quantity, then
            // divides by 100.0 to avoid float drift. With unitPrice 2.5 and quantity 3:
            // round(250.0)=250, then 750, then 7.5.
            tvMoney.setText(String.valueOf(Math.round(unitPrice * 100d) * quantity / 100.0));
        });

        tvReduce.setOnClickListener(view -> {
            if (quantity > 1) {
                quantity--;
                // Reaching the minimum of 1 greys the reduce control again.
                if (quantity == 1) {
                    setTextEnabled(tvReduce, false);
                }
                tvNum.setText(String.valueOf(quantity));
                tvMoney.setText(String.valueOf(Math.round(unitPrice * 100d) * quantity / 100.0));
            }
        });


        tvConfirm.setOnClickListener(view -> {
            // Any checked id other than rb_wechat yields "1", including -1 when no radio is
            // checked.
            String channel = rbGroup.getCheckedRadioButtonId() == R.id.rb_wechat ? "2" : "1";
            // Sends the same rounded total that tvMoney shows, as a string.
            presenter.createCharge(quantity, String.valueOf(Math.round(unitPrice * 100d) * quantity / 100.0), channel);

        });
    }

    @Override
    public void showChargeInfo(int unitPrice, String tip, String tipLink) {
        // Turns hundredths into a float price, e.g. 199 becomes 1.99. This first display prints
        // the float directly, while later updates use the rounded formula.
        this.unitPrice = unitPrice / 100.0f;
        tvMoney.setText(String.valueOf(this.unitPrice));
        // TextUtils.isEmpty treats null as empty, so a null or empty tip hides the view.
        if (TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
            tvTip.setOnClickListener(view -> UIHelper.routeAny(this, tipLink));
        }
        // Listeners are bound only here because they read unitPrice, which is set just above.
        bindClickListeners();
    }

    @Override
    public void startPayment(String chargeInfo) {
        Pingpp.createPayment(this, chargeInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Ping++ results that carry extras are handled. Other request codes get only the
        // super call.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && data != null && data.getExtras() != null) {
            String result = data.getExtras().getString("pay_result");
            //状态码
            if ("success".equals(result)) {
                showToast("充值成功");
            } else {
                // Any value other than "success", including a null pay_result, gives the failure
                // toast.
                showToast("充值失败");
            }
        }
    }

    /**
     * Sets clickability and picks the matching text color resource for the enabled or disabled
     * look.
     */
    private void setTextEnabled(TextView textView, boolean enabled) {
        textView.setClickable(enabled);
        textView.setTextColor(ContextCompat.getColor(this, enabled ? R.color.color_141414 : R.color.color_BEBEBE));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.yfd_activity_charge;
    }

    @Override
    protected void initReqAction() {
        presenter.requestChargeInfo();
    }

}
