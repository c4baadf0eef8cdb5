/*
 * Lets the user edit an Alipay real name and account, prefilled from the launching intent, and
 * resubmit a fee request with them. onCreate reads the extras into realName, alipayAccount and
 * cashId, and wires the bind button to check the trimmed input before calling submitBind. Each
 * clear icon is visible only while its field has focus. submitBind sends a GET with the name,
 * account and fee id; on success it broadcasts the new values within this app's package and calls
 * scrollToFinishActivity. The submitting flag blocks a second request until the callback has run.
 */
package com.lorridor.activity.fx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;

/**
 * 绑定支付宝页面
 */
public class ApplyAgainActivity extends BaseActivity {

    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_alipay_account)
    EditText etAliAccount;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.iv_close_1)
    ImageView close1;
    @BindView(R.id.iv_close_2)
    ImageView close2;

    /**
     * Holds the extra at start-up, then is overwritten with the trimmed field text on each bind
     * click; submitBind reads this and alipayAccount for both the request and the broadcast.
     */
    private String realName;
    private String alipayAccount;
    /**
     * Fee id from the "bundle_cash_id" extra; it stays 0 when the extra is missing, and is then
     * sent as "0".
     */
    private int cashId;
    /**
     * True from the start of submitBind until its callback runs, so repeated taps while a request
     * is in flight are dropped.
     */
    private boolean submitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTextTitle(getString(R.string.edit_zfb));
        if (getIntent() != null && getIntent().getExtras() != null) {
            realName = getIntent().getExtras().getString("bundle_ali_name");
            alipayAccount = getIntent().getExtras().getString("bundle_alipay_account");
            if (!TextUtils.isEmpty(realName)) {
                etRealName.setText(realName);
                // Puts the cursor after the prefilled text so the user can edit it straight away.
                etRealName.setSelection(realName.length());
            }
            if (!TextUtils.isEmpty(alipayAccount)) {
                etAliAccount.setText(alipayAccount);
                etAliAccount.setSelection(alipayAccount.length());
            }
            cashId = getIntent().getIntExtra("bundle_cash_id", 0);
        }
        tvBind.setOnClickListener(v -> {
            // Trimming first makes whitespace-only input count as empty; the name is checked
            // before the account, so with both empty only the name toast shows.
            realName = etRealName.getText().toString().trim();
            alipayAccount = etAliAccount.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                showToast(getString(R.string.please_input_real_name));
            } else if (TextUtils.isEmpty(alipayAccount)) {
                showToast(getString(R.string.please_input_ali_account));
            } else {
                submitBind();
            }
        });
        // The clear icons only empty their own field; their visibility is driven by the focus
        // listeners below.
        close1.setOnClickListener(v -> {
            etRealName.setText("");
        });
        close2.setOnClickListener(v -> {
            etAliAccount.setText("");
        });
        etAliAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    close2.setVisibility(View.VISIBLE);
                } else {
                    close2.setVisibility(View.GONE);
                }
            }
        });
        etRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    close1.setVisibility(View.VISIBLE);
                } else {
                    close1.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initReqAction() {

    }

    private void submitBind() {
        if (submitting) return;
        submitting = true;
        showProgress();
        // Sends accountName, account and feeId; feeId is cashId turned into a string, so 12
        // becomes "12".
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_FEE_REAPPLY, BaseResp.class, (succeed, response) -> {
            if (succeed) {
                Intent intent = new Intent("change_bind_ali_account_action");
                // Setting the package limits delivery of the broadcast to receivers inside this
                // app.
                intent.setPackage(getPackageName());
                intent.putExtra("bundle_ali_name", realName);
                intent.putExtra("bundle_alipay_account", alipayAccount);
                sendBroadcast(intent);
                scrollToFinishActivity();
            } else {
                // The error text shown is whatever response.toString() gives on failure.
                showToast(response.toString());
            }
            // Runs on both branches, so the spinner is hidden and a failed request can be retried.
            hideProgress();
            submitting = false;
        }, new ParamPair("accountName", realName),
                new ParamPair("account", alipayAccount),
                new ParamPair("feeId", cashId + ""));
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
        return R.layout.activity_again_alipay;
    }

}
