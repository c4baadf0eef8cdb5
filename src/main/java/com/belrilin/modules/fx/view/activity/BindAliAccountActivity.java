/*
 * Collects a real name, an Alipay account and a verification code, then asks the injected
 * presenter either to bind the account or, for the fee-withdraw role, to submit it with a fee id.
 * Launch extras set the role, a prefilled name, an error banner and the cash id. The application's
 * active response supplies a support WeChat id that can be copied. The presenter answers through
 * the view callbacks: one starts a 60-second resend countdown, one broadcasts the new account
 * inside the app and closes the page, and one just finishes.
 */
package com.belrilin.modules.fx.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.fx.interactor.BindAliAccountView;
import com.belrilin.modules.fx.presenter.BindAliAccountPresenter;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.uicomoponent.button.HsButton;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BindAliAccountActivity extends MVPBaseActivity implements BindAliAccountView {

    @Inject
    BindAliAccountPresenter presenter;

    @BindView(R.id.et_real_name)
    EditText etRealName;

    @BindView(R.id.et_alipay_account)
    EditText etAliAccount;

    @BindView(R.id.tv_bind)
    HsButton tvBind;

    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.rl_get_captcha)
    LinearLayout rlGetCaptcha;

    @BindView(R.id.rl_help)
    LinearLayout rlHelp;

    @BindView(R.id.tv_wechat_str)
    TextView tvWechatStr;

    @BindView(R.id.tv_copy_wechat)
    TextView tvCopyWechat;

    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;

    private String realName;
    private String aliAccount;
    private String verifyCode;
    private boolean captchaSent;
    private CountDownTimer captchaTimer;
    private String cashId;
    private String wechat;
    private String errorMsg;


    /**
     * Role values are compared against the "bundle_ali_role" extra; any other value, including the
     * default -1, takes the plain bind path with all controls shown.
     */
    public static final int ROLE_READ_ONLY = 2;
    public static final int ROLE_FEE_WITHDRAW = 3;

    private int role = -1;

    /**
     * This request body is reused across clicks and cleared at the start of each bind attempt, so
     * a request never carries keys left from an earlier one.
     */
    Map<String, String> params = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("1097");
        setTextTitle(getString(R.string.bind_zfb));
        // Extras are optional; without them the fields stay null, role stays -1 and the name field
        // stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            realName = getIntent().getExtras().getString("bundle_ali_name");
            aliAccount = getIntent().getExtras().getString("bundle_alipay_account");
            cashId = getIntent().getStringExtra("bundle_cash_id");
            role = getIntent().getExtras().getInt("bundle_ali_role", -1);
            errorMsg = getIntent().getExtras().getString("bundle_error_msg");
            if (!TextUtils.isEmpty(realName)) {
                etRealName.setText(realName);
                etRealName.setSelection(realName.length());
            }
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            tvTopTip.setText(errorMsg);
        } else {
            tvTopTip.setVisibility(View.GONE);
        }

        // The support line appears only when the app holds an active response with a non-empty
        // WeChat id; otherwise the text and its copy button are both hidden, so copying is not
        // offered without an id.
        if (XsjApp.getInstance().getActiveResp() != null && !TextUtils.isEmpty(XsjApp.getInstance().getActiveResp().getWechat())) {
            wechat = XsjApp.getInstance().getActiveResp().getWechat();
            tvWechatStr.setText(String.format(getString(R.string.call_server_wechat), wechat));
        } else {
            tvWechatStr.setVisibility(View.GONE);
            tvCopyWechat.setVisibility(View.GONE);
        }

        // Read-only users see the form but get no captcha row, bind button or help block, which
        // leaves them no way to submit.
        if (role == ROLE_READ_ONLY) {
            rlGetCaptcha.setVisibility(View.GONE);
            tvBind.setVisibility(View.GONE);
            rlHelp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected void initActView() {
        super.initActView();
        // Hands this activity to the presenter so its callbacks below have a view to call.
        presenter.setView(this);
    }

    @OnClick({R.id.tv_bind, R.id.tv_copy_wechat, R.id.tv_get_captcha})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // Inputs are trimmed first, so whitespace-only entries count as empty; checks run
                // name, account, code in that order and only the first missing one is reported.
                realName = etRealName.getText().toString().trim();
                aliAccount = etAliAccount.getText().toString().trim();
                verifyCode = etCode.getText().toString().trim();
                params.clear();
                if (TextUtils.isEmpty(realName)) {
                    showToast(getString(R.string.please_input_real_name));
                    return;
                }
                if (TextUtils.isEmpty(aliAccount)) {
                    showToast(getString(R.string.please_input_ali_account));
                    return;
                }

                if (TextUtils.isEmpty(verifyCode)) {
                    showToast(getString(R.string.et_verify));
                    return;
                }

                // The withdraw path uses different keys (account, accountName, feeId) from the
                // bind path (name, aliAccount), so the two maps are not interchangeable.
                if (role == ROLE_FEE_WITHDRAW) {
                    params.put("account", aliAccount);
                    params.put("accountName", realName);
                    params.put("code", verifyCode);
                    params.put("feeId", cashId);
                    presenter.unbindAccount(params);

                } else {
                    params.put("name", realName);
                    params.put("aliAccount", aliAccount);
                    params.put("code", verifyCode);
                    presenter.bindAccount(params);
                }


                break;
            case R.id.tv_copy_wechat:
                copyContents(wechat);
                break;
            case R.id.tv_get_captcha:
                // The countdown does not start here; it starts only when the presenter reports
                // back through onBindAliAccountSuccess.
                presenter.loadAccount();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindAliAccountSuccess(BaseResp resp) {
        if (resp != null && !TextUtils.isEmpty(resp.getMsg())) {
            showToast(resp.getMsg());
        }
        startCountdown();
    }

    @Override
    public void onAliAccountRefresh() {
        // setPackage limits delivery to receivers in this app; the name and account come from the
        // last bind attempt, so listening screens can refresh before this one closes.
        Intent intent = new Intent("change_bind_ali_account_action");
        intent.setPackage(getPackageName());
        intent.putExtra("bundle_ali_name", realName);
        intent.putExtra("bundle_alipay_account", aliAccount);
        sendBroadcast(intent);

        showToast("绑定成功");
        scrollToFinishActivity();
    }

    @Override
    public void onCaptchaSent() {
        finish();
    }

    private void startCountdown() {
        // Cancelling the previous timer stops two countdowns from writing to the same button.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }

        // 60000 ms total with a tick every 1000 ms; each tick shows whole seconds left, e.g. 42700
        // ms remaining shows 42, and keeps the button grey and unclickable.
        captchaTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCaptcha.setText(String.format(getString(R.string.time_count_down_tip_02), millisUntilFinished / 1000));
                tvGetCaptcha.setClickable(false);
                tvGetCaptcha.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_969696));
            }

            @Override
            public void onFinish() {
                // At the end the button turns red, becomes clickable again and offers a resend.
                tvGetCaptcha.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FF0000));
                tvGetCaptcha.setClickable(true);
                tvGetCaptcha.setText("重新获取");
            }
        };

        captchaTimer.start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_input_alipay;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        ViewComponentImpl.builder()
                .apiModule(getApiModule())
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer and presenter here keeps ticks and late callbacks from touching views
        // of a destroyed activity.
        if (captchaTimer != null)
            captchaTimer.cancel();
        if (presenter != null) {
            presenter.release();
        }
        if (params != null) {
            params.clear();
            params = null;
        }

    }
}
