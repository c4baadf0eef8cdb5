/*
 * Completes the rebinding of the Alipay account. The page shows the new name, account and phone
 * from the AlipaySuccessBean extra, lets the user request a captcha, and submits the captcha that
 * the user types. Both requests share the requesting flag, so while either one is in flight, taps
 * on either button are ignored. A successful captcha request starts a 60-second countdown that
 * disables the captcha button. A successful bind shows a toast and closes the page.
 */
package com.lorridor.activity.fx;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.AlipaySuccessBean;
import com.lorridor.network.bean.BaseResp;

/**
 * 确认更换支付宝账号
 */
public class ChangeAlipayAccountAffirmActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText mEtCode;               // 验证码
    @BindView(R.id.tv_alipay_name)
    TextView mAlipayName;           // 新支付宝昵称
    @BindView(R.id.tv_alipay_count)
    TextView mAlipayCount;          // 新支付宝账号
    @BindView(R.id.tv_phone)
    TextView mTvPhone;              // 手机号
    @BindView(R.id.tv_captcha)
    TextView tvGetCaptcha;          // 获取验证码

    private AlipaySuccessBean alipayInfo;
    Unbinder unbinder;
    /**
     * At most one timer is live: startCountDown cancels the previous one, and onDestroy cancels
     * the last one.
     */
    private CountDownTimer captchaTimer;
    /**
     * Guards the captcha and bind requests together. It is set before each request and cleared in
     * that request's callback, whether the request succeeded or failed.
     */
    private boolean requesting = false;

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        setTextTitle("换绑支付宝账号");
        Intent intent = getIntent();
        if (null != intent) {
            // Any field left blank in the bean keeps the default text from the layout.
            alipayInfo = (AlipaySuccessBean) intent.getSerializableExtra("bundle_change_alipay_account");
            if (null != alipayInfo) {
                if (!TextUtils.isEmpty(alipayInfo.getAliName())) {
                    mAlipayName.setText(alipayInfo.getAliName());
                }
                if (!TextUtils.isEmpty(alipayInfo.getAliAccount())) {
                    mAlipayCount.setText(alipayInfo.getAliAccount());
                }
                if (!TextUtils.isEmpty(alipayInfo.getPhone())) {
                    mTvPhone.setText(alipayInfo.getPhone());
                }
            }
        }
    }

    /**
     * Called through the debouncing listeners set up in the view binding.
     */
    @OnClick({R.id.tv_captcha, R.id.tv_change_bind_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_captcha:
                requestCaptcha();
                break;
            case R.id.tv_change_bind_alipay:
                // Only emptiness is checked; the code is sent exactly as typed, spaces included.
                String code = mEtCode.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    bindAlipay(code);
                } else {
                    showToast("请输入验证码");
                }
                break;
            default:
                break;
        }
    }

    private void bindAlipay(String code) {
        // 请求中则忽略
        if (!requesting) {
            requesting = true;  // 标识请求中
            showLoading();
            RequestParams requestParam2 = new RequestParams();
            requestParam2.put("code", code);
            // POSTs the single parameter code; the account shown on screen is not part of the
            // request.
            NetworkManager.getInstance().requestAsync(ApiUrls.API_1_FX_FEE_BINDALIPAY, HttpType.POST, BaseResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object result) {
                    if (success) {
                        showToast("绑定成功");
                        finish();
                    } else {
                        showToast(result.toString());
                    }
                    // Cleared after either outcome, so a failed bind can be retried; the success
                    // path has already called finish.
                    requesting = false;
                    hideLoading();
                }
            }, requestParam2.toList());
        }
    }

    /**
     * 获取验证码
     */
    private void requestCaptcha() {
        // 请求中则忽略
        if (!requesting) {
            requesting = true;
            showLoading();
            NetworkManager.getInstance().get(ApiUrls.API_1_FX_FEE_GETCAPTCHA, BaseResp.class, (success, result) -> {
                if (success) {
                    showToast("验证码已发送");
                    // tvGetCaptcha becomes null once the views are unbound in onDestroy, so a
                    // success that arrives late shows a toast but starts no countdown.
                    if (tvGetCaptcha != null) {
                        startCountDown();
                    }
                } else {
                    showToast(result.toString());
                }
                requesting = false;
                hideLoading();
            });
        }
    }


    /**
     * 倒计时
     */
    private void startCountDown() {
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }

        // Runs 60 000 ms in 1 000 ms ticks, and each tick shows the whole seconds left. For
        // example, 42 500 ms remaining prints 42 through the time_count_down_tip_02 format.
        captchaTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvGetCaptcha.setText(String.format(getString(R.string.time_count_down_tip_02), millisUntilFinished / 1000));
                // Clickability is set again on every tick and restored only in onFinish, so the
                // button stays disabled for the whole minute.
                tvGetCaptcha.setClickable(false);
                tvGetCaptcha.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_969696));
            }

            public void onFinish() {
                tvGetCaptcha.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FF0000));
                tvGetCaptcha.setClickable(true);
                // When the countdown ends, the button reads as a retry and can request a new
                // captcha.
                tvGetCaptcha.setText("重新获取");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled before unbinding, so no later tick touches the nulled tvGetCaptcha.
        if (captchaTimer != null)
            captchaTimer.cancel();
        if (unbinder != null) {
            unbinder.unbind();
        }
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
        return R.layout.activity_change_alipay_account_affirm;
    }
}
