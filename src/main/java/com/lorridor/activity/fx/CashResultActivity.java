/*
 * Shows the result of a cash withdrawal from values passed in the launching Intent. onCreate binds
 * the views, styles the status bar, copies the extras into fields and then calls showResult, which
 * draws either the success or the failure version of the page. On success the bottom button only
 * closes the page. On failure the page shows the refusal reason, and the button opens the
 * account-binding screen through UIHelper.openCashBind with a bundle_ali_role that depends on
 * cashType, then closes this page. The back key goes to scrollToFinishActivity instead of the
 * default handling.
 */
package com.lorridor.activity.fx;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

/**
 * 提现结果页
 */
public class CashResultActivity extends BaseActivity {

    @BindView(R.id.iv_result_img)
    ImageView ivResultImg;  // 结果图
    @BindView(R.id.tv_result_tip)
    TextView tvResultTip;   // 结果提示语
    @BindView(R.id.tv_num)
    TextView tvNum;         // 提现金额
    @BindView(R.id.tv_wrong_tip)
    TextView tvWrongTip;    // 失败原因
    @BindView(R.id.tv_show_detail)
    TextView tvShwoDetail;  // 查看详情
    @BindView(R.id.tv_back)
    TextView tvBack;        // 返回按钮


    /**
     * Read from the Intent with a default of true, but it stays false when the Intent has no
     * extras at all, and false selects the failure layout.
     */
    private boolean success;    // 是否提现成功
    private String cashNum;     // 提现现金数
    private String refuseReason; // 拒绝原因
    private String aliName;     // 支付宝账号姓名（用于更改）
    private String alipayAccount; // 支付宝账号（用于更改）
    private String cashId;     //提现Id
    /**
     * Only the value 1 is tested: it sends role 2 to the binding screen, while any other value,
     * including the default 0, sends role 3 together with cashId.
     */
    private int cashType;//提现类型
    private String aliErrorMsg;//支付包错误信息
    /**
     * Nothing in this class changes it, so setStatusBar takes the transparent branch unless the
     * flag is set before setStatusBar runs.
     */
    protected boolean statusBarColored = false;

    @Override
    protected void initReqAction() {

    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBar();
        // Without extras every field keeps its Java default: the strings are null, cashType is 0
        // and success is false.
        if (getIntent().getExtras() != null) {
            success = getIntent().getBooleanExtra("bundle_is_success", true);  // 默认是成功的
            cashNum = getIntent().getExtras().getString("bundle_cash_num");
            refuseReason = getIntent().getExtras().getString("bundle_cash_refuse");
            aliName = getIntent().getExtras().getString("bundle_ali_name");
            alipayAccount = getIntent().getExtras().getString("bundle_alipay_account");
            cashId = getIntent().getStringExtra("bundle_cash_id");
            cashType = getIntent().getIntExtra("bundle_cash_type", 0);
            aliErrorMsg = getIntent().getStringExtra("bundle_ali_error_msg");
        }

        showResult();
    }


    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the content draw behind the status bar on Lollipop and above; on Marshmallow
            // and above the call below replaces these flags.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (statusBarColored) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.text_color_1));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
        }

        // Replaces the flags set above: LAYOUT_STABLE is dropped, and LIGHT_STATUS_BAR asks for
        // dark status-bar icons over a light page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // 提现结果
    private void showResult() {
        // Sets the paint flags to underline only, so the detail text is drawn underlined.
        tvShwoDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The amount string is shown as passed, with no formatting; a null value shows as empty
        // text.
        tvNum.setText(cashNum);
        if (success) {
            ivResultImg.setImageResource(R.drawable.cash_result_true);
            tvResultTip.setText(getString(R.string.cash_true_tip));
            tvBack.setText(getString(R.string.back));
            tvResultTip.setTextColor(getResources().getColor(R.color.color_00BE27));
            tvBack.setBackground(getResources().getDrawable(R.drawable.cash_result_green_btn));
            tvBack.setTextColor(getResources().getColor(R.color.color_00BE27));
            tvWrongTip.setVisibility(View.GONE);
            tvBack.setOnClickListener((v) -> {
                finish();
            });

        } else {
            ivResultImg.setImageResource(R.drawable.cash_result_false);
            tvResultTip.setText(getString(R.string.cash_false_tip));
            tvResultTip.setTextColor(getResources().getColor(R.color.color_FF0000));
            tvBack.setText(getString(R.string.edit_alipay_info));
            tvBack.setBackground(getResources().getDrawable(R.drawable.cash_result_red_btn));
            tvBack.setTextColor(getResources().getColor(R.color.color_FF0000));
            tvWrongTip.setVisibility(View.VISIBLE);
            // A null reason leaves the tip visible but empty.
            tvWrongTip.setText(refuseReason);
            tvBack.setOnClickListener((v) -> {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_ali_name", aliName);
                bundle.putString("bundle_alipay_account", alipayAccount);
                // For cashType 1, if both the name and the account are empty, the Alipay error
                // message is shown as a toast and the page stays open. Otherwise the binding
                // screen opens with role 2, the name and the account.
                if (cashType == 1) {
                    if (TextUtils.isEmpty(aliName) && TextUtils.isEmpty(alipayAccount)) {
                        showToast(aliErrorMsg);
                        return;
                    }
                    bundle.putInt("bundle_ali_role", 2);
                    UIHelper.openCashBind(getBaseContext(), bundle);
                } else {
                    // Every other cashType opens the binding screen with role 3, a fixed error
                    // text and the cashId of this withdrawal.
                    bundle.putInt("bundle_ali_role", 3);
                    bundle.putString("bundle_error_msg", getString(R.string.cash_error_tip2));
                    bundle.putString("bundle_cash_id", cashId);
                    UIHelper.openCashBind(getBaseContext(), bundle);
                }
                // Reached only after a screen has been opened; the early return above keeps the
                // page open.
                finish();
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handed to scrollToFinishActivity; every other key falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            scrollToFinishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_result;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
